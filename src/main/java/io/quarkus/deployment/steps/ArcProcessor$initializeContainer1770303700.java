/*
 * Starts the bean container. It reads the ShutdownContext and the RuntimeValue stored under
 * proxykey52, passes them to ArcRecorder.initContainer with false, and stores the result under
 * proxykey113, which the notifyBeanContainerListeners task reads. Any Throwable goes through
 * rethrow unchanged.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ArcProcessor$initializeContainer1770303700 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.initializeContainer");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(
            StartupContext context,
            Object[] args
    ) {
        try {
            ArcRecorder recorder = new ArcRecorder();
            ShutdownContext shutdownContext = (ShutdownContext) context.getValue(
                    "io.quarkus.runtime.ShutdownContext");
            // An earlier task must have stored proxykey52; the cast throws ClassCastException if
            // another type sits under that key.
            RuntimeValue beanContainerSupplierRV = (RuntimeValue) context.getValue(
                    "proxykey52");
            context.putValue(
                    "proxykey113",
                    recorder.initContainer(
                            shutdownContext,
                            beanContainerSupplierRV,
                            false
                    )
            );
        } catch (Throwable ex) {
            // throw rethrow(ex) ends the catch block in a throw statement, so no return is needed
            // after it. rethrow never returns, so the original throwable reaches deploy's caller
            // without a wrapper.
            throw rethrow(ex);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

    // Throws any throwable, checked or not, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(
            Throwable toRethrow
    ) throws T {
        throw (T) toRethrow;
    }
}
