package io.quarkus.deployment.steps;

import io.quarkus.mutiny.runtime.MutinyInfrastructure;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.concurrent.ScheduledExecutorService;

import org.jboss.threads.ContextHandler;

/**
 * Startup task that wires Mutiny to the shared scheduled executor, shutdown context and context
 * handler.
 */
public class MutinyProcessor$runtimeInit866247078 
    implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("MutinyProcessor.runtimeInit");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        MutinyInfrastructure recorder = new MutinyInfrastructure();
        // All three values must already be in the context; a missing key gives null, which is cast
        // and passed on unchanged.
        // Shutdown context is stored under its class name instead of a proxykey.
        recorder.configureMutinyInfrastructure((ScheduledExecutorService) context.getValue("proxykey33"), (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"), (ContextHandler) context.getValue("proxykey12"));

    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
