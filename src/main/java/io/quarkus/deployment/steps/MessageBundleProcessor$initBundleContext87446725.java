/*
 * Creates the message bundle context from two empty maps, one for message templates and one for
 * bundle interfaces. The result is stored in the StartupContext under proxykey80 for later steps.
 * Nothing is read from the context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.qute.runtime.MessageBundleRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class MessageBundleProcessor$initBundleContext87446725 
    implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("MessageBundleProcessor.initBundleContext");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        MessageBundleRecorder recorder = new MessageBundleRecorder();
        Map messageTemplates = new HashMap();
        Map bundleInterfaces = new HashMap();

        Object bundleContext = recorder.createContext(messageTemplates, bundleInterfaces);

        context.putValue("proxykey80", bundleContext);

    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
