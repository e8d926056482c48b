/*
 * Loads the ChatMemoryConfig mapping under quarkus.langchain4j.chat-memory, passes it to
 * ChatMemoryRecorder.messageWindow and stores the result under proxykey38 in the StartupContext.
 */
package io.quarkus.deployment.steps;

import io.quarkiverse.langchain4j.runtime.ChatMemoryRecorder;
import io.quarkiverse.langchain4j.runtime.aiservice.ChatMemoryConfig;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class ChatMemoryProcessor$setupBeans1260795988 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ChatMemoryProcessor.setupBeans");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(
            StartupContext context,
            Object[] args
    ) {
        // The mapping is fetched from the active configuration at startup. The cast throws
        // ClassCastException if that configuration is not a SmallRyeConfig, and a fresh recorder
        // is made for this single call.
        context.putValue(
                "proxykey38",
                new ChatMemoryRecorder().messageWindow(
                        ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(
                                ChatMemoryConfig.class,
                                "quarkus.langchain4j.chat-memory"
                        )
                )
        );
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
