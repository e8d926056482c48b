/*
 * Registers two shutdown listeners at startup. It builds a ShutdownRecorder from the static
 * ShutdownConfig field, collects the objects stored under proxykey71 and proxykey132, and passes
 * them with a false flag to setListeners.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.runtime.shutdown.ShutdownRecorder;

import java.util.ArrayList;

public class ShutdownListenerBuildStep$setupShutdown1533204416 implements StartupTask {


    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(final StartupContext context, final Object[] values) {
        ShutdownConfig shutdownConfig = Config.ShutdownConfig;
        ShutdownRecorder recorder = new ShutdownRecorder(shutdownConfig);
        // Capacity 2 fits the two listeners added next. Their list order follows the add calls,
        // and both keys must already hold values when this runs.
        ArrayList listeners = new ArrayList(2);
        listeners.add(context.getValue("proxykey71"));
        listeners.add(context.getValue("proxykey132"));
        recorder.setListeners(listeners, false);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
