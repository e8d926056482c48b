/*
 * Builds the chat models at startup. It reads the LangChain4jOpenAiConfig mapping under the prefix
 * quarkus.langchain4j.openai, then asks OpenAiRecorder for a chat model and a streaming chat model
 * for the configuration named "<default>". The two results are stored under proxykey84 and
 * proxykey88.
 */
package io.quarkus.deployment.steps;

import io.quarkiverse.langchain4j.openai.runtime.OpenAiRecorder;
import io.quarkiverse.langchain4j.openai.runtime.config.LangChain4jOpenAiConfig;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class OpenAiProcessor$generateBeans801072037 
    implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("OpenAiProcessor.generateBeans");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        OpenAiRecorder recorder = new OpenAiRecorder();
        // The cast needs the active Config to be a SmallRyeConfig; otherwise a ClassCastException
        // ends the step.
        LangChain4jOpenAiConfig configMapping = ((SmallRyeConfig)ConfigProvider.getConfig()).getConfigMapping(LangChain4jOpenAiConfig.class, "quarkus.langchain4j.openai");
        Object chatModel = recorder.chatModel(configMapping, "<default>");

        context.putValue("proxykey84", chatModel);
        // The same mapping object and name feed both models, so they share one configuration.
        Object streamingChatModel = recorder.streamingChatModel(configMapping, "<default>");

        context.putValue("proxykey88", streamingChatModel);

    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
