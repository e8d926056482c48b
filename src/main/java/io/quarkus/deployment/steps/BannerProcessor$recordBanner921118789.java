/*
 * Builds the banner supplier: wraps the BannerRuntimeConfig held in Config.BannerRuntimeConfig in
 * a RuntimeValue, gives it to a new BannerRecorder and stores the supplier returned by
 * provideBannerSupplier under proxykey35.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.BannerRecorder;
import io.quarkus.runtime.BannerRuntimeConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class BannerProcessor$recordBanner921118789 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("BannerProcessor.recordBanner");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(
            StartupContext context,
            Object[] args
    ) {
        // The config comes from a static field rather than from a ConfigProvider lookup, unlike
        // the certificate and chat memory tasks.
        BannerRuntimeConfig config = Config.BannerRuntimeConfig;
        RuntimeValue bannerRuntimeConfigSupplierRV = new RuntimeValue(
                config
        );
        // The banner is one string literal whose lines are separated by \n, with its backslashes
        // and single quotes escaped; any edit must keep those escapes.
        context.putValue(
                "proxykey35",
                new BannerRecorder(
                        bannerRuntimeConfigSupplierRV
                ).provideBannerSupplier(
                        "   ___ _                       _       \n  / __\\ |__   __ _ _ __  _ __ (_) ___  \n / /  | \'_ \\ / _` | \'_ \\| \'_ \\| |/ _ \\ \n/ /___| | | | (_| | |_) | |_) | |  __/ \n\\____/|_| |_|\\__,_| .__/| .__/|_|\\___| \n                  |_|   |_|           \n---------------------- sample-host.example\n\n              Powered by Quarkus 3.13.3\n"
                )
        );
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
