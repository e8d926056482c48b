/*
 * Builds the template engine context at startup from empty path, tag, variant and content
 * collections plus one template root, "templates/". It stores the result under proxykey67, where
 * the static synthetic-bean task reads it back as a Supplier.
 */
package io.quarkus.deployment.steps;

import io.quarkus.qute.runtime.QuteRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class QuteProcessor$initialize56655975 implements StartupTask {


    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("QuteProcessor.initialize");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(final StartupContext context, final Object[] values) {
        QuteRecorder recorder = new QuteRecorder();
        ArrayList templatePaths = new ArrayList();
        ArrayList tags = new ArrayList();
        HashMap variants = new HashMap();
        HashSet templateRoots = new HashSet();
        templateRoots.add("templates/");
        HashMap templateContents = new HashMap();
        // Whatever createContext returns must be castable to Supplier, because the static
        // synthetic-bean task casts the value stored under proxykey67 to one.
        Object quteContext = recorder.createContext(templatePaths, tags, variants, templateRoots, templateContents);
        context.putValue("proxykey67", quteContext);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
