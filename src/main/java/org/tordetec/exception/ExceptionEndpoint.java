package org.tordetec.exception;

import io.quarkus.arc.Unremovable;

import jakarta.inject.Inject;
import jakarta.inject.Singleton;

/**
 * JSON-RPC endpoint exception#suggestfix. It is looked up only through the bean container, so it
 * is kept unremovable.
 */
@Singleton
@Unremovable
public class ExceptionEndpoint {

    @Inject
    ExceptionAssistant exceptionAssistant;

    /**
     * Without source, the overload that sends no source block is asked.
     */
    public SuggestedFix suggestfix(String programmingLanguage, String product, String version, String extraContext, String stacktrace, String source) {
        if (source == null || source.isBlank()) {
            return exceptionAssistant.suggestFix(programmingLanguage, product, version, stacktrace, extraContext);
        }
        return exceptionAssistant.suggestFix(programmingLanguage, product, version, stacktrace, source, extraContext);
    }
}
