/*
 * Creates an executor at startup from the static ThreadPoolConfig and stores it under proxykey33,
 * where the context-propagation task and the runtime synthetic-bean task read it. The launch mode
 * passed is fixed to NORMAL, and the thread factory and context handler come from proxykey10 and
 * proxykey12.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.generated.Config;

import java.util.concurrent.ThreadFactory;

import org.jboss.threads.ContextHandler;

public class ThreadPoolSetup$createExecutor2117483448 implements StartupTask {


    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(final StartupContext context, final Object[] values) {
        ThreadPoolConfig threadPoolConfig = Config.ThreadPoolConfig;
        ExecutorRecorder recorder = new ExecutorRecorder(threadPoolConfig);
        // setupRunTime returns Object, so later readers must cast it back; the context-propagation
        // task casts it to ExecutorService.
        Object executor = recorder.setupRunTime((ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"), LaunchMode.NORMAL, (ThreadFactory) context.getValue("proxykey10"), (ContextHandler) context.getValue("proxykey12"));
        context.putValue("proxykey33", executor);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
