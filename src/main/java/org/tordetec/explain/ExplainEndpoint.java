package org.tordetec.explain;

import io.quarkus.arc.Unremovable;

import jakarta.inject.Inject;
import jakarta.inject.Singleton;

/**
 * JSON-RPC endpoint explanation#explain. It is looked up only through the bean container, so it is
 * kept unremovable.
 */
@Singleton
@Unremovable
public class ExplainEndpoint {

    @Inject
    ExplainAssistant explainAssistant;

    public String explain(String programmingLanguage, String product, String version, String extraContext, String source) {
        return explainAssistant.explain(programmingLanguage, product, version, source, extraContext);
    }
}
