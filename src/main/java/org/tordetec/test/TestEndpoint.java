package org.tordetec.test;

import io.quarkus.arc.Unremovable;

import jakarta.inject.Inject;
import jakarta.inject.Singleton;

/**
 * JSON-RPC endpoint testing#suggesttest. It is looked up only through the bean container, so it is
 * kept unremovable.
 */
@Singleton
@Unremovable
public class TestEndpoint {

    @Inject
    TestAssistant testAssistant;

    public SuggestedTest suggesttest(String programmingLanguage, String product, String version, String extraContext, String source) {
        return testAssistant.suggestTest(programmingLanguage, product, version, source, extraContext);
    }
}
