/*
 * Wraps four stored values as suppliers and registers them with the bean container through
 * initStaticSupplierBeans. It reads proxykey67, which the template-context task stores, so that
 * task must run first. The four results go under proxykey93 and proxykey96 to proxykey98, keys the
 * runtime synthetic-bean task does not write.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.function.Supplier;

public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {


    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(final StartupContext context, final Object[] values) {
        ArcRecorder recorder = new ArcRecorder();
        context.putValue("proxykey93", recorder.createFunction((Supplier) context.getValue("proxykey64")));
        // The template context from proxykey67 becomes proxykey96 and is registered under the
        // QuteRecorder$QuteContext entry. Each getValue result is cast to Supplier, so a stored
        // value of another type throws ClassCastException.
        context.putValue("proxykey96", recorder.createFunction((Supplier) context.getValue("proxykey67")));
        context.putValue("proxykey97", recorder.createFunction((Supplier) context.getValue("proxykey74")));
        context.putValue("proxykey98", recorder.createFunction((Supplier) context.getValue("proxykey80")));
        HashMap map = new HashMap();
        map.put("io_quarkus_jackson_ObjectMapperCustomizer_c97bdd6ece09681320f967adac2818dca6be6efd", context.getValue("proxykey97"));
        map.put("io_quarkus_qute_runtime_QuteRecorder$QuteContext_a4c5659db1920e9eac7e2dee4095d9a4a28919dd", context.getValue("proxykey96"));
        map.put("io_quarkus_qute_runtime_MessageBundleRecorder$BundleContext_662efe5f1fb66c569cd58cf75682aa9b3f34c8fa", context.getValue("proxykey98"));
        map.put("io_quarkus_jackson_runtime_JacksonSupport_56c398dc3fd5ab91aef6017dac718758e82b45da", context.getValue("proxykey93"));
        recorder.initStaticSupplierBeans(map);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
