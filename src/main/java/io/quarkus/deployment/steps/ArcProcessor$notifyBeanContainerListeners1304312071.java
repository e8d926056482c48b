/*
 * Reads the container stored under proxykey113, passes it with an empty list to
 * ArcRecorder.initBeanContainer and stores the result under proxykey115, so it must run after the
 * initializeContainer task that stores proxykey113.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;

public class ArcProcessor$notifyBeanContainerListeners1304312071 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.notifyBeanContainerListeners");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(
            StartupContext context,
            Object[] args
    ) {
        try {
            ArcRecorder recorder = new ArcRecorder();
            // The cast to ArcContainer fails with ClassCastException if another type is stored
            // under proxykey113. The double-brace ArrayList has an empty initializer, so the list
            // passed is empty.
            context.putValue(
                    "proxykey115",
                    recorder.initBeanContainer(
                            (ArcContainer) context.getValue("proxykey113"),
                            new ArrayList() {{
                            }}
                    )
            );
        } catch (Throwable ex) {
            // The same pass-through as in initializeContainer: the caught throwable, checked or
            // not, is rethrown as is.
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
