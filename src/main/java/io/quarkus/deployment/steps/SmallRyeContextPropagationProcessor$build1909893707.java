/*
 * Sets up context propagation on the executor stored under proxykey33 and publishes a managed
 * executor under proxykey45. It must run after the thread-pool task that stores proxykey33, and
 * before the runtime synthetic-bean task that reads proxykey45 as a Supplier.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

import java.util.concurrent.ExecutorService;

public class SmallRyeContextPropagationProcessor$build1909893707 implements StartupTask {


    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(final StartupContext context, final Object[] values) {
        SmallRyeContextPropagationRecorder recorder = new SmallRyeContextPropagationRecorder();
        // configureRuntime runs before the managed executor is created, and both calls receive the
        // same stored executor. A stored value that is not an ExecutorService fails the cast with
        // ClassCastException.
        recorder.configureRuntime((ExecutorService) context.getValue("proxykey33"), (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"));
        Object managedExecutor = recorder.initializeManagedExecutor((ExecutorService) context.getValue("proxykey33"));
        context.putValue("proxykey45", managedExecutor);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
