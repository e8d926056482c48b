/*
 * Checks the TLS certificates at startup and publishes their supplier. It loads the TlsConfig
 * mapping under the quarkus.tls prefix and reads the certificate supplier stored under proxykey86
 * and the ShutdownContext. It then calls validateCertificates with all three and stores
 * recorder.getSupplier() under proxykey91.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.tls.runtime.CertificateRecorder;
import io.quarkus.tls.runtime.config.TlsConfig;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class CertificatesProcessor$initializeCertificate877524439 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("CertificatesProcessor.initializeCertificate");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(
            StartupContext context,
            Object[] args
    ) {
        CertificateRecorder recorder = new CertificateRecorder();
        // The cast requires the active configuration to be a SmallRyeConfig; getConfigMapping then
        // builds TlsConfig from the properties under quarkus.tls.
        TlsConfig config = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(
                TlsConfig.class,
                "quarkus.tls"
        );
        RuntimeValue certificatesSupplier = (RuntimeValue) context.getValue(
                "proxykey86");
        ShutdownContext shutdownContext = (ShutdownContext) context.getValue(
                "io.quarkus.runtime.ShutdownContext");
        recorder.validateCertificates(
                config,
                certificatesSupplier,
                shutdownContext
        );
        // getSupplier is called only after validateCertificates returns; if validation throws, the
        // exception leaves deploy_0 and nothing is stored under proxykey91.
        context.putValue(
                "proxykey91",
                recorder.getSupplier()
        );
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
