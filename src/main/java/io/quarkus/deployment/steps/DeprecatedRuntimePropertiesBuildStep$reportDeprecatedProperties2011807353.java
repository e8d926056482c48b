/*
 * Hands a fixed list of configuration property names to
 * DeprecatedRuntimePropertiesRecorder.reportDeprecatedProperties during startup. deploy records
 * the step name on the StartupContext and then calls deploy_0 with an empty argument array. No
 * shared values are read from or written to the context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.configuration.DeprecatedRuntimePropertiesRecorder;

import java.util.LinkedHashSet;
import java.util.Set;

public class DeprecatedRuntimePropertiesBuildStep$reportDeprecatedProperties2011807353 
    implements StartupTask {

    /**
     * The step name is set before deploy_0 runs, so it is already in place during the recorder
     * call.
     */
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("DeprecatedRuntimePropertiesBuildStep.reportDeprecatedProperties");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        DeprecatedRuntimePropertiesRecorder recorder = new DeprecatedRuntimePropertiesRecorder();
        // A LinkedHashSet keeps the names in the order they are added and ignores a repeated add.
        // The recorder therefore gets each name once, in the listed order.
        Set deprecatedProperties = new LinkedHashSet();
        deprecatedProperties.add("quarkus.rest-client.multipart.max-chunk-size");
        deprecatedProperties.add("quarkus.log.console.color");
        deprecatedProperties.add("quarkus.http.ssl.certificate.key-store-key-password");
        deprecatedProperties.add("quarkus.http.auth.form.redirect-after-login");
        deprecatedProperties.add("quarkus.management.ssl.certificate.key-store-key-alias");
        deprecatedProperties.add("quarkus.log.handler.console.color");
        deprecatedProperties.add("quarkus.http.ssl.certificate.key-store-key-alias");
        deprecatedProperties.add("quarkus.rest-client..multipart.max-chunk-size");
        deprecatedProperties.add("quarkus.management.ssl.certificate.key-store-key-password-key");
        deprecatedProperties.add("quarkus.http.ssl.certificate.key-store-key-password-key");
        deprecatedProperties.add("quarkus.management.ssl.certificate.key-store-key-password");

        recorder.reportDeprecatedProperties(deprecatedProperties);
    }

    /**
     * Returns a new empty array on every call; deploy_0 never reads it.
     */
    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
