/*
 * Wraps runtime values from the startup context with createFunction and hands them to the bean
 * container as suppliers for synthetic beans. deploy_0 first wraps eleven stored values and stores
 * each result under a new key, proxykey95 and proxykey99 to proxykey108, since the static task
 * writes proxykey96 to proxykey98. It then builds a map from identifier strings to stored values
 * and passes it to initRuntimeSupplierBeans. It reads proxykey33 from the thread-pool task and
 * proxykey45 from the context-propagation task, so both must have run first.
 */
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
        // Each wrapped value is stored before the map is built, because the map is filled by
        // reading these new keys back from the context.
        context.putValue("proxykey95", recorder.createFunction((Supplier) context.getValue("proxykey15")));
        context.putValue("proxykey99", recorder.createFunction((Supplier) context.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args")));
        // proxykey33 is passed uncast, so the createFunction overload that accepts the plain
        // stored object is chosen. The result, proxykey100, ends up under the
        // ScheduledExecutorService map entry.
        context.putValue("proxykey100", recorder.createFunction(context.getValue("proxykey33")));
        context.putValue("proxykey101", recorder.createFunction((Supplier) context.getValue("proxykey40")));
        context.putValue("proxykey102", recorder.createFunction((Supplier) context.getValue("proxykey45")));
        context.putValue("proxykey103", recorder.createFunction((Supplier) context.getValue("proxykey42")));
        context.putValue("proxykey104", recorder.createFunction((Supplier) context.getValue("proxykey41")));
        // These two values go through the RuntimeValue overload rather than the Supplier one. A
        // stored value of the wrong type fails its cast with ClassCastException.
        context.putValue("proxykey105", recorder.createFunction((RuntimeValue) context.getValue("proxykey58")));
        context.putValue("proxykey106", recorder.createFunction((RuntimeValue) context.getValue("proxykey59")));
        context.putValue("proxykey107", recorder.createFunction((Supplier) context.getValue("proxykey88")));
        context.putValue("proxykey108", recorder.createFunction((Supplier) context.getValue("proxykey91")));
        // Map keys are opaque identifier strings copied as they stand. Five entries take stored
        // values directly without wrapping them here: proxykey38, proxykey78, proxykey81,
        // proxykey82 and proxykey84. For example, proxykey45 from the context-propagation task
        // becomes proxykey102 and lands under the SmallRyeManagedExecutor entry.
        HashMap map = new HashMap();
        map.put("io_netty_channel_EventLoopGroup_06abb04b8d3bf6733527a55687d18606021e7fd3", context.getValue("proxykey103"));
        map.put("io_quarkus_tls_TlsConfigurationRegistry_c3690e7f4866a79befda78c4c24a5b11fe6d5e3a", context.getValue("proxykey108"));
        map.put("java_lang_Object_b49eef409da9bd88621c260e1a58c4aaaa2f771a", context.getValue("proxykey99"));
        map.put("io_vertx_ext_web_Router_c4b5b978284772a5145c279f1fc79bbfdf406675", context.getValue("proxykey105"));
        map.put("java_util_concurrent_ExecutorService_5c890da2586422cd5c2dcc05d69bab75eda938b4", context.getValue("proxykey95"));
        map.put("dev_langchain4j_memory_chat_ChatMemoryProvider_ccbf06e615bc15b690eb888b6b4d5b1d6d5454a8", context.getValue("proxykey38"));
        map.put("dev_langchain4j_model_chat_StreamingChatLanguageModel_a9028e9d06fd5e835c88eb9f5dfe6f1d7cac3b48", context.getValue("proxykey107"));
        map.put("io_smallrye_context_SmallRyeManagedExecutor_c8a6ee336643116a9fee059a268fd28fbb8024a8", context.getValue("proxykey102"));
        map.put("io_quarkiverse_langchain4j_runtime_aiservice_QuarkusAiServiceContext_81798160fb414beb869084cce4c9a367058317fe", context.getValue("proxykey78"));
        map.put("io_netty_channel_EventLoopGroup_67c518110073b27accf75cf9340a9d4b218043d8", context.getValue("proxykey104"));
        map.put("java_util_concurrent_ScheduledExecutorService_1b99e1c346b34659814e428c17b35c11784b2a51", context.getValue("proxykey100"));
        map.put("io_quarkiverse_langchain4j_runtime_aiservice_QuarkusAiServiceContext_0221e6b4b6cc6c2e6810478eebf19120ffc26372", context.getValue("proxykey82"));
        map.put("io_quarkiverse_langchain4j_runtime_aiservice_QuarkusAiServiceContext_49193c5e0dfcd53128c8319b804669a11d4bfb87", context.getValue("proxykey81"));
        map.put("io_vertx_mutiny_ext_web_Router_699a59409fb0af34fca1a238b17f88f025b00790", context.getValue("proxykey106"));
        map.put("io_vertx_core_Vertx_74affa450965de1cd6a7217ce7ce0dbad2c16185", context.getValue("proxykey101"));
        map.put("dev_langchain4j_model_chat_ChatLanguageModel_29be0c88e53a5bd590d47878008046317c4bdeb2", context.getValue("proxykey84"));
        recorder.initRuntimeSupplierBeans(map);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
