/*
 * Immutable pair of a test explanation and the full test source.
 */
package org.tordetec.test;

public record SuggestedTest(String explanation, String suggestedTestSource) {
}
