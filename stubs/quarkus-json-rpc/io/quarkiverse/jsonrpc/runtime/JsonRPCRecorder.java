/*
 * Stands in for quarkus-json-rpc, which the registry does not serve. It answers JSON-RPC 2.0
 * requests sent as WebSocket text messages by calling the registered bean methods.
 */
package io.quarkiverse.jsonrpc.runtime;

import io.quarkiverse.jsonrpc.runtime.model.JsonRPCMethod;
import io.quarkiverse.jsonrpc.runtime.model.JsonRPCMethodName;
import io.quarkus.arc.ManagedContext;
import io.quarkus.arc.runtime.BeanContainer;
import io.vertx.core.Future;
import io.vertx.core.Handler;
import io.vertx.core.Vertx;
import io.vertx.core.http.ServerWebSocket;
import io.vertx.core.json.Json;
import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;
import io.vertx.ext.web.RoutingContext;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.Callable;

public class JsonRPCRecorder {
    private BeanContainer beanContainer;
    // Each method under both of its keys: the named form and the ordered form
    private final Map<String, JsonRPCMethod> methods = new HashMap<>();

    public void createJsonRpcRouter(BeanContainer beanContainer, Map<JsonRPCMethodName, JsonRPCMethod> methods) {
        this.beanContainer = beanContainer;
        methods.forEach((name, method) -> {
            this.methods.put(name.getName(), method);
            this.methods.put(name.getOrderedParameterKey(), method);
        });
    }

    public Handler<RoutingContext> webSocketHandler() {
        return ctx -> ctx.request().toWebSocket().onSuccess(
                socket -> socket.textMessageHandler(message -> handle(ctx.vertx(), socket, message)));
    }

    private void handle(Vertx vertx, ServerWebSocket socket, String message) {
        Object id = null;
        try {
            JsonObject request = new JsonObject(message);
            id = request.getValue("id");
            Object params = request.getValue("params", new JsonObject());
            String key = params instanceof JsonArray array
                    ? request.getString("method") + "[" + array.size() + "]"
                    : request.getString("method") + "(" + String.join("|", new TreeSet<>(((JsonObject) params).fieldNames())) + ")";
            JsonRPCMethod method = methods.get(key);
            if (method == null) {
                reply(socket, id, "error", new JsonObject().put("code", -32601).put("message", "Method not found: " + key));
                return;
            }
            // Arguments in the declared order, each converted to its parameter type
            Object[] args = new Object[method.getParams().size()];
            int i = 0;
            for (Map.Entry<String, Class<?>> param : method.getParams().entrySet()) {
                Object value = params instanceof JsonArray array ? array.getValue(i) : ((JsonObject) params).getValue(param.getKey());
                args[i++] = value == null ? null : Json.CODEC.fromValue(value, param.getValue());
            }
            Callable<Object> call = () -> invoke(method, args);
            Future<Object> result = method.isExplicitlyNonBlocking() ? runNow(call) : vertx.executeBlocking(call, false);
            Object requestId = id;
            result.onComplete(done -> {
                if (done.succeeded()) {
                    reply(socket, requestId, "result", done.result());
                } else {
                    replyError(socket, requestId, done.cause());
                }
            });
        } catch (Exception e) {
            replyError(socket, id, e);
        }
    }

    // Calls the endpoint method inside an activated request context
    private Object invoke(JsonRPCMethod method, Object[] args) throws Exception {
        ManagedContext requestContext = beanContainer.requestContext();
        requestContext.activate();
        try {
            Class<?>[] types = method.getParams().values().toArray(new Class<?>[0]);
            return method.getClazz().getMethod(method.getMethodName(), types)
                    .invoke(beanContainer.beanInstance(method.getClazz()), args);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof Exception cause ? cause : e;
        } finally {
            requestContext.terminate();
        }
    }

    private static Future<Object> runNow(Callable<Object> call) {
        try {
            return Future.succeededFuture(call.call());
        } catch (Exception e) {
            return Future.failedFuture(e);
        }
    }

    private static void replyError(ServerWebSocket socket, Object id, Throwable error) {
        reply(socket, id, "error", new JsonObject().put("code", -32603).put("message", String.valueOf(error.getMessage())));
    }

    private static void reply(ServerWebSocket socket, Object id, String field, Object value) {
        socket.writeTextMessage(new JsonObject().put("jsonrpc", "2.0").put("id", id).put(field, value).encode());
    }
}
