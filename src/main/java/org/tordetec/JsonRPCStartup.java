package org.tordetec;

import io.quarkus.arc.Arc;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.deployment.steps.JsonRPCProcessor$registerHandlers1364434029;
import io.quarkus.runtime.StartupContext;
import io.vertx.core.Handler;
import io.vertx.ext.web.Router;
import io.vertx.ext.web.RoutingContext;

import jakarta.enterprise.event.Observes;
import jakarta.inject.Singleton;

import java.util.ArrayList;

/**
 * Runs the JSON-RPC step when Quarkus builds its HTTP router, and mounts the WebSocket handler that
 * the step publishes at /json-rpc.
 */
@Singleton
public class JsonRPCStartup {

    @SuppressWarnings("unchecked")
    void mount(@Observes Router router) throws Exception {
        StartupContext context = new StartupContext();
        // The step reads the bean container under the key that ArcProcessor stores it under.
        context.putValue("proxykey115", new ArcRecorder().initBeanContainer(Arc.container(), new ArrayList<>()));
        new JsonRPCProcessor$registerHandlers1364434029().deploy(context);
        router.route("/json-rpc").handler((Handler<RoutingContext>) context.getValue("proxykey120"));
    }
}
