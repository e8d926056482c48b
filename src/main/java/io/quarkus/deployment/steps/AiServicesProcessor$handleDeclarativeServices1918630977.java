/*
 * Creates one declarative AI service for each of three interfaces through
 * AiServicesRecorder.createDeclarativeAiService and stores each result in the shared
 * StartupContext under its own key. deploy names the step and calls deploy_0 with an empty array.
 * The three create-info objects differ only in the interface name; they share the same nulls, an
 * empty list, the same four supplier class names given as strings, two "<default>" strings and two
 * false flags. The three calls do not depend on one another, so their order only decides which
 * result is stored first.
 */
package io.quarkus.deployment.steps;

import io.quarkiverse.langchain4j.runtime.AiServicesRecorder;
import io.quarkiverse.langchain4j.runtime.aiservice.DeclarativeAiServiceCreateInfo;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;

public class AiServicesProcessor$handleDeclarativeServices1918630977 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("AiServicesProcessor.handleDeclarativeServices");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(
            StartupContext context,
            Object[] args
    ) {
        // A single recorder instance serves all three calls.
        AiServicesRecorder recorder = new AiServicesRecorder();
        // The double-brace ArrayList has an empty initializer, so the list starts with no
        // elements. Later tasks read results back by key, as the ArcProcessor tasks do with
        // proxykey113, so the key string must match exactly.
        context.putValue(
                "proxykey78",
                recorder.createDeclarativeAiService(
                        new DeclarativeAiServiceCreateInfo(
                                "org.tordetec.test.TestAssistant",
                                null,
                                new ArrayList() {{
                                }},
                                "io.quarkiverse.langchain4j.RegisterAiService$BeanChatMemoryProviderSupplier",
                                null,
                                "io.quarkiverse.langchain4j.RegisterAiService$BeanIfExistsRetrievalAugmentorSupplier",
                                "io.quarkiverse.langchain4j.RegisterAiService$BeanIfExistsAuditServiceSupplier",
                                "io.quarkiverse.langchain4j.RegisterAiService$BeanIfExistsModerationModelSupplier",
                                null,
                                "<default>",
                                "<default>",
                                false,
                                false
                        )
                )
        );
        // The arguments are the same as above except for the interface name, and the result goes
        // under a different key from proxykey78.
        context.putValue(
                "proxykey81",
                recorder.createDeclarativeAiService(
                        new DeclarativeAiServiceCreateInfo(
                                "org.tordetec.explain.ExplainAssistant",
                                null,
                                new ArrayList() {{
                                }},
                                "io.quarkiverse.langchain4j.RegisterAiService$BeanChatMemoryProviderSupplier",
                                null,
                                "io.quarkiverse.langchain4j.RegisterAiService$BeanIfExistsRetrievalAugmentorSupplier",
                                "io.quarkiverse.langchain4j.RegisterAiService$BeanIfExistsAuditServiceSupplier",
                                "io.quarkiverse.langchain4j.RegisterAiService$BeanIfExistsModerationModelSupplier",
                                null,
                                "<default>",
                                "<default>",
                                false,
                                false
                        )
                )
        );
        // Last of the three; ExceptionAssistant is the interface whose metadata lists two
        // suggestFix overloads.
        context.putValue(
                "proxykey82",
                recorder.createDeclarativeAiService(
                        new DeclarativeAiServiceCreateInfo(
                                "org.tordetec.exception.ExceptionAssistant",
                                null,
                                new ArrayList() {{
                                }},
                                "io.quarkiverse.langchain4j.RegisterAiService$BeanChatMemoryProviderSupplier",
                                null,
                                "io.quarkiverse.langchain4j.RegisterAiService$BeanIfExistsRetrievalAugmentorSupplier",
                                "io.quarkiverse.langchain4j.RegisterAiService$BeanIfExistsAuditServiceSupplier",
                                "io.quarkiverse.langchain4j.RegisterAiService$BeanIfExistsModerationModelSupplier",
                                null,
                                "<default>",
                                "<default>",
                                false,
                                false
                        )
                )
        );
    }

    /**
     * Returns a new empty array that deploy hands to deploy_0.
     */
    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
