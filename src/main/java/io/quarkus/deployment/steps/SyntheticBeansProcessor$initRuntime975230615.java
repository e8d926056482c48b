package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.function.Supplier;

public class SyntheticBeansProcessor$initRuntime975230615 implements StartupTask {


    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(final StartupContext context, final Object[] values) {
        ArcRecorder recorder = new ArcRecorder();
        // Each source value is wrapped by createFunction and stored under a new key, which the map
        // below then reads back. Every put must therefore happen before the matching getValue call
        // further down.
        Object function1 = recorder.createFunction((Supplier) context.getValue("proxykey15"));
        context.putValue("proxykey95", function1);
        Object function2 = recorder.createFunction((Supplier) context.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args"));
        context.putValue("proxykey99", function2);
        // This value is passed without a cast, unlike the others: "proxykey33" holds the executor
        // from the thread pool task.
        Object function3 = recorder.createFunction(context.getValue("proxykey33"));
        context.putValue("proxykey100", function3);
        Object function4 = recorder.createFunction((Supplier) context.getValue("proxykey40"));
        context.putValue("proxykey101", function4);
        Object function5 = recorder.createFunction((Supplier) context.getValue("proxykey45"));
        context.putValue("proxykey102", function5);
        Object function6 = recorder.createFunction((Supplier) context.getValue("proxykey42"));
        context.putValue("proxykey103", function6);
        Object function7 = recorder.createFunction((Supplier) context.getValue("proxykey41"));
        context.putValue("proxykey104", function7);
        // These two sources are RuntimeValues, not Suppliers, and are passed through the matching
        // createFunction overload.
        Object function8 = recorder.createFunction((RuntimeValue) context.getValue("proxykey58"));
        context.putValue("proxykey105", function8);
        Object function9 = recorder.createFunction((RuntimeValue) context.getValue("proxykey59"));
        context.putValue("proxykey106", function9);
        Object function10 = recorder.createFunction((Supplier) context.getValue("proxykey88"));
        context.putValue("proxykey107", function10);
        Object function11 = recorder.createFunction((Supplier) context.getValue("proxykey91"));
        context.putValue("proxykey108", function11);
        HashMap map = new HashMap();
        // Map keys are the bean type name with dots replaced by underscores, followed by a hash.
        // Two entries with the same type, such as EventLoopGroup, are told apart only by that
        // hash.
        Object value = context.getValue("proxykey103");
        map.put("io_netty_channel_EventLoopGroup_06abb04b8d3bf6733527a55687d18606021e7fd3", value);
        Object value1 = context.getValue("proxykey108");
        map.put("io_quarkus_tls_TlsConfigurationRegistry_c3690e7f4866a79befda78c4c24a5b11fe6d5e3a", value1);
        Object value2 = context.getValue("proxykey99");
        map.put("java_lang_Object_b49eef409da9bd88621c260e1a58c4aaaa2f771a", value2);
        Object value3 = context.getValue("proxykey105");
        map.put("io_vertx_ext_web_Router_c4b5b978284772a5145c279f1fc79bbfdf406675", value3);
        Object value4 = context.getValue("proxykey95");
        map.put("java_util_concurrent_ExecutorService_5c890da2586422cd5c2dcc05d69bab75eda938b4", value4);
        // "proxykey38", "proxykey78", "proxykey81", "proxykey82" and "proxykey84" are read
        // directly, with no createFunction wrapping in this step; they must already hold the form
        // the recorder expects.
        Object value5 = context.getValue("proxykey38");
        map.put("dev_langchain4j_memory_chat_ChatMemoryProvider_ccbf06e615bc15b690eb888b6b4d5b1d6d5454a8", value5);
        Object value6 = context.getValue("proxykey107");
        map.put("dev_langchain4j_model_chat_StreamingChatLanguageModel_a9028e9d06fd5e835c88eb9f5dfe6f1d7cac3b48", value6);
        Object value7 = context.getValue("proxykey102");
        map.put("io_smallrye_context_SmallRyeManagedExecutor_c8a6ee336643116a9fee059a268fd28fbb8024a8", value7);
        Object value8 = context.getValue("proxykey78");
        map.put("io_quarkiverse_langchain4j_runtime_aiservice_QuarkusAiServiceContext_81798160fb414beb869084cce4c9a367058317fe", value8);
        Object value9 = context.getValue("proxykey104");
        map.put("io_netty_channel_EventLoopGroup_67c518110073b27accf75cf9340a9d4b218043d8", value9);
        Object value10 = context.getValue("proxykey100");
        map.put("java_util_concurrent_ScheduledExecutorService_1b99e1c346b34659814e428c17b35c11784b2a51", value10);
        Object value11 = context.getValue("proxykey82");
        map.put("io_quarkiverse_langchain4j_runtime_aiservice_QuarkusAiServiceContext_0221e6b4b6cc6c2e6810478eebf19120ffc26372", value11);
        Object value12 = context.getValue("proxykey81");
        map.put("io_quarkiverse_langchain4j_runtime_aiservice_QuarkusAiServiceContext_49193c5e0dfcd53128c8319b804669a11d4bfb87", value12);
        Object value13 = context.getValue("proxykey106");
        map.put("io_vertx_mutiny_ext_web_Router_699a59409fb0af34fca1a238b17f88f025b00790", value13);
        Object value14 = context.getValue("proxykey101");
        map.put("io_vertx_core_Vertx_74affa450965de1cd6a7217ce7ce0dbad2c16185", value14);
        Object value15 = context.getValue("proxykey84");
        map.put("dev_langchain4j_model_chat_ChatLanguageModel_29be0c88e53a5bd590d47878008046317c4bdeb2", value15);
        // All runtime synthetic beans are handed to the recorder in one call, so every key above
        // must be filled before this line runs.
        recorder.initRuntimeSupplierBeans(map);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
