package io.quarkus.deployment.steps;

import io.quarkiverse.jsonrpc.runtime.JsonRPCRecorder;
import io.quarkiverse.jsonrpc.runtime.model.JsonRPCMethod;
import io.quarkiverse.jsonrpc.runtime.model.JsonRPCMethodName;
import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Startup task that registers three JSON-RPC methods, builds the router, and publishes its
 * WebSocket handler.
 */
public class JsonRPCProcessor$registerHandlers1364434029 
    implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("JsonRPCProcessor.registerHandlers");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        JsonRPCRecorder recorder = new JsonRPCRecorder();

        // Class.forName throws checked ClassNotFoundException; the catch rethrows it unwrapped so
        // startup fails with the original exception.
        try {
            Map methods = new HashMap();
            JsonRPCMethodName suggestFixName = new JsonRPCMethodName();

            // The name lists parameters alphabetically; the ordered key carries only the method
            // path and the count, here 6.
            suggestFixName.setName("exception#suggestfix(extraContext|product|programmingLanguage|source|stacktrace|version)");

            // The [6] must equal the number of entries put into suggestFixParams below.
            suggestFixName.setOrderedParameterKey("exception#suggestfix[6]");
            JsonRPCMethod suggestFixMethod = new JsonRPCMethod();
            suggestFixMethod.setExplicitlyBlocking(false);
            suggestFixMethod.setExplicitlyNonBlocking(false);
            suggestFixMethod.setMethodName("suggestfix");
            // LinkedHashMap keeps parameters in declaration order, which differs from the
            // alphabetical order in the name string.
            Map suggestFixParams = new LinkedHashMap();
            // Loaded through the context class loader with initialization on, so the class
            // resolves against the application's loader.
            Class suggestFixLanguageType = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
            suggestFixParams.put("programmingLanguage", suggestFixLanguageType);
            Class suggestFixProductType = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
            suggestFixParams.put("product", suggestFixProductType);
            Class suggestFixVersionType = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
            suggestFixParams.put("version", suggestFixVersionType);
            Class suggestFixContextType = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
            suggestFixParams.put("extraContext", suggestFixContextType);
            Class suggestFixStacktraceType = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
            suggestFixParams.put("stacktrace", suggestFixStacktraceType);
            Class suggestFixSourceType = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
            suggestFixParams.put("source", suggestFixSourceType);

            suggestFixMethod.setParams(suggestFixParams);
            // If this endpoint class is absent, ClassNotFoundException ends startup through the
            // rethrow below.
            Class suggestFixEndpoint = Class.forName("org.tordetec.exception.ExceptionEndpoint", true, Thread.currentThread().getContextClassLoader());

            suggestFixMethod.setClazz(suggestFixEndpoint);
            methods.put(suggestFixName, suggestFixMethod);
            JsonRPCMethodName suggestTestName = new JsonRPCMethodName();

            suggestTestName.setName("testing#suggesttest(extraContext|product|programmingLanguage|source|version)");

            // Five parameters, no stacktrace, so the count is 5, not 6.
            suggestTestName.setOrderedParameterKey("testing#suggesttest[5]");
            JsonRPCMethod suggestTestMethod = new JsonRPCMethod();
            suggestTestMethod.setExplicitlyBlocking(false);
            suggestTestMethod.setExplicitlyNonBlocking(false);
            suggestTestMethod.setMethodName("suggesttest");
            Map suggestTestParams = new LinkedHashMap();
            Class suggestTestLanguageType = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
            suggestTestParams.put("programmingLanguage", suggestTestLanguageType);
            Class suggestTestProductType = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
            suggestTestParams.put("product", suggestTestProductType);
            Class suggestTestVersionType = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
            suggestTestParams.put("version", suggestTestVersionType);
            Class suggestTestContextType = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
            suggestTestParams.put("extraContext", suggestTestContextType);
            Class suggestTestSourceType = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
            suggestTestParams.put("source", suggestTestSourceType);

            suggestTestMethod.setParams(suggestTestParams);
            Class suggestTestEndpoint = Class.forName("org.tordetec.test.TestEndpoint", true, Thread.currentThread().getContextClassLoader());

            suggestTestMethod.setClazz(suggestTestEndpoint);
            methods.put(suggestTestName, suggestTestMethod);
            JsonRPCMethodName explainName = new JsonRPCMethodName();

            explainName.setName("explanation#explain(extraContext|product|programmingLanguage|source|version)");

            explainName.setOrderedParameterKey("explanation#explain[5]");
            JsonRPCMethod explainMethod = new JsonRPCMethod();
            explainMethod.setExplicitlyBlocking(false);
            explainMethod.setExplicitlyNonBlocking(false);
            explainMethod.setMethodName("explain");
            Map explainParams = new LinkedHashMap();
            Class explainLanguageType = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
            explainParams.put("programmingLanguage", explainLanguageType);
            Class explainProductType = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
            explainParams.put("product", explainProductType);
            Class explainVersionType = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
            explainParams.put("version", explainVersionType);
            Class explainContextType = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
            explainParams.put("extraContext", explainContextType);
            Class explainSourceType = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
            explainParams.put("source", explainSourceType);

            explainMethod.setParams(explainParams);
            Class explainEndpoint = Class.forName("org.tordetec.explain.ExplainEndpoint", true, Thread.currentThread().getContextClassLoader());

            explainMethod.setClazz(explainEndpoint);
            methods.put(explainName, explainMethod);

            // Same bean container key the REST client step reads; it must be stored before this
            // step runs.
            Object beanContainer = context.getValue("proxykey115");

            recorder.createJsonRpcRouter((BeanContainer)beanContainer, methods);
            Object webSocketHandler = recorder.webSocketHandler();

            // Published so a later step can mount the handler; it is created only after the router
            // exists.
            context.putValue("proxykey120", webSocketHandler);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

    /**
     * Typed as RuntimeException so callers can write "throw rethrow(t)", though the call itself
     * always throws first.
     */
    private static RuntimeException rethrow(Throwable throwable) {
        return JsonRPCProcessor$registerHandlers1364434029.<RuntimeException>rethrow0(throwable);
    }

    // Rethrows any throwable, checked or not, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow0(Throwable throwable) throws T {
        throw (T) throwable;
    }

}
