/*
 * Registers three JSON-RPC methods and obtains the websocket handler that serves them. For each
 * method it builds a JsonRPCMethodName key and a JsonRPCMethod whose parameter types and owning
 * class are loaded by name. It passes the resulting map, together with the BeanContainer stored
 * under proxykey115, to createJsonRpcRouter. It then stores the recorder's websocket handler under
 * proxykey120. Any throwable raised along the way leaves deploy_0 as the original object, through
 * rethrow.
 */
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

public class JsonRPCProcessor$registerHandlers1364434029 
    implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("JsonRPCProcessor.registerHandlers");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        JsonRPCRecorder recorder = new JsonRPCRecorder();

        try {
            Map methods = new HashMap();
            JsonRPCMethodName suggestFixName = new JsonRPCMethodName();

            // The name joins scope and method with '#' and lists the parameter names
            // alphabetically, separated by '|'. The ordered key uses the parameter count instead:
            // six names here, so it ends in [6].
            suggestFixName.setName("exception#suggestfix(extraContext|product|programmingLanguage|source|stacktrace|version)");

            suggestFixName.setOrderedParameterKey("exception#suggestfix[6]");
            JsonRPCMethod suggestFixMethod = new JsonRPCMethod();
            // With both flags false, this method sets no explicit blocking choice; the other two
            // methods do the same.
            suggestFixMethod.setExplicitlyBlocking(false);
            suggestFixMethod.setExplicitlyNonBlocking(false);
            suggestFixMethod.setMethodName("suggestfix");
            // The LinkedHashMap keeps insertion order (programmingLanguage, product, version,
            // extraContext, stacktrace, source). This differs from the alphabetical order used in
            // the method name.
            Map suggestFixParams = new LinkedHashMap();
            // Each type is loaded through the current thread's context class loader with
            // initialization on. A missing class throws ClassNotFoundException, which the catch
            // block passes on.
            suggestFixParams.put("programmingLanguage", Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader()));
            suggestFixParams.put("product", Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader()));
            suggestFixParams.put("version", Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader()));
            suggestFixParams.put("extraContext", Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader()));
            suggestFixParams.put("stacktrace", Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader()));
            suggestFixParams.put("source", Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader()));

            suggestFixMethod.setParams(suggestFixParams);
            // The endpoint class must be loadable from the context class loader at startup, or the
            // whole step fails.
            suggestFixMethod.setClazz(Class.forName("org.tordetec.exception.ExceptionEndpoint", true, Thread.currentThread().getContextClassLoader()));
            methods.put(suggestFixName, suggestFixMethod);
            JsonRPCMethodName suggestTestName = new JsonRPCMethodName();

            // There are five parameters, with no stacktrace, so the ordered key below ends in [5].
            suggestTestName.setName("testing#suggesttest(extraContext|product|programmingLanguage|source|version)");

            suggestTestName.setOrderedParameterKey("testing#suggesttest[5]");
            JsonRPCMethod suggestTestMethod = new JsonRPCMethod();
            suggestTestMethod.setExplicitlyBlocking(false);
            suggestTestMethod.setExplicitlyNonBlocking(false);
            suggestTestMethod.setMethodName("suggesttest");
            Map suggestTestParams = new LinkedHashMap();
            suggestTestParams.put("programmingLanguage", Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader()));
            suggestTestParams.put("product", Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader()));
            suggestTestParams.put("version", Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader()));
            suggestTestParams.put("extraContext", Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader()));
            suggestTestParams.put("source", Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader()));

            suggestTestMethod.setParams(suggestTestParams);
            suggestTestMethod.setClazz(Class.forName("org.tordetec.test.TestEndpoint", true, Thread.currentThread().getContextClassLoader()));
            methods.put(suggestTestName, suggestTestMethod);
            JsonRPCMethodName explainName = new JsonRPCMethodName();

            explainName.setName("explanation#explain(extraContext|product|programmingLanguage|source|version)");

            explainName.setOrderedParameterKey("explanation#explain[5]");
            JsonRPCMethod explainMethod = new JsonRPCMethod();
            explainMethod.setExplicitlyBlocking(false);
            explainMethod.setExplicitlyNonBlocking(false);
            explainMethod.setMethodName("explain");
            Map explainParams = new LinkedHashMap();
            explainParams.put("programmingLanguage", Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader()));
            explainParams.put("product", Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader()));
            explainParams.put("version", Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader()));
            explainParams.put("extraContext", Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader()));
            explainParams.put("source", Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader()));

            explainMethod.setParams(explainParams);
            explainMethod.setClazz(Class.forName("org.tordetec.explain.ExplainEndpoint", true, Thread.currentThread().getContextClassLoader()));
            methods.put(explainName, explainMethod);

            // All three methods are handed over in one map. proxykey115 must already hold the
            // BeanContainer stored by an earlier step.
            recorder.createJsonRpcRouter((BeanContainer) context.getValue("proxykey115"), methods);

            // The handler is read after createJsonRpcRouter has run and is then stored under
            // proxykey120.
            context.putValue("proxykey120", recorder.webSocketHandler());
        } catch (Throwable t) {
            // rethrow never returns normally. The throw keyword only lets the catch block end in a
            // statement Java accepts, and the exception that propagates is the original one, not a
            // wrapper.
            throw rethrow(t);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

    /**
     * The return type is RuntimeException so callers can write throw rethrow(t). rethrow0's type
     * parameter is inferred as RuntimeException here, so checked throwables pass through with no
     * throws clause.
     */
    private static RuntimeException rethrow(Throwable throwable) {
        return rethrow0(throwable);
    }

    // Rethrows any throwable, checked or not, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow0(Throwable throwable) throws T {
        // The cast to T is erased at runtime, so it cannot fail, and the exact throwable object
        // received is thrown.
        throw (T) throwable;
    }

}
