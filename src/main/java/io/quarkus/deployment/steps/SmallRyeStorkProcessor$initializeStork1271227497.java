/*
 * Initializes Stork through SmallRyeStorkRecorder at startup. Its inputs are the shutdown context,
 * the RuntimeValue stored under proxykey86, and a StorkConfiguration mapped from properties under
 * the quarkus.stork prefix.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.stork.SmallRyeStorkRecorder;
import io.quarkus.stork.StorkConfiguration;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class SmallRyeStorkProcessor$initializeStork1271227497 implements StartupTask {


    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeStorkProcessor.initializeStork");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(final StartupContext context, final Object[] values) {
        SmallRyeStorkRecorder recorder = new SmallRyeStorkRecorder();
        // The cast requires the active MicroProfile Config to be a SmallRyeConfig, since
        // getConfigMapping is called on that type; any other implementation throws
        // ClassCastException here.
        SmallRyeConfig config = (SmallRyeConfig) ConfigProvider.getConfig();
        StorkConfiguration storkConfiguration = config.getConfigMapping(StorkConfiguration.class, "quarkus.stork");
        // Both stored values are cast, so each key must hold an object of the named type.
        recorder.initialize((ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"), (RuntimeValue) context.getValue("proxykey86"), storkConfiguration);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
