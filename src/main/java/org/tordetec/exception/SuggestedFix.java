/*
 * Holds the four parts of a fix returned by ExceptionAssistant.
 */
package org.tordetec.exception;

public record SuggestedFix(String response, String explanation, String diff, String suggestedSource) {
}
