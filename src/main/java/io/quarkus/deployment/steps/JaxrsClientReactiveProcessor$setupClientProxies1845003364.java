/*
 * Sets up the reactive REST client at startup. It creates a Serialisers registry and stores it
 * under proxykey123. It then builds six handlers, three writers and three readers, each from a
 * factory that the recorder makes using the BeanContainer stored under proxykey115, and registers
 * each one under a Java type name. Next it maps the OpenAiRestApi interface name to a creator
 * wrapped in a RuntimeValue and passes that map to setupClientProxies. Last, it passes empty
 * multipart responses data. Each factory is also stored in the context under its own proxykey.
 */
package io.quarkus.deployment.steps;

import io.quarkiverse.langchain4j.openai.OpenAiRestApi$$QuarkusRestClientInterfaceCreator;
import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.jaxrs.client.reactive.runtime.JaxrsClientReactiveRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import jakarta.ws.rs.RuntimeType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jboss.resteasy.reactive.common.core.Serialisers;
import org.jboss.resteasy.reactive.common.model.ResourceReader;
import org.jboss.resteasy.reactive.common.model.ResourceWriter;
import org.jboss.resteasy.reactive.spi.BeanFactory;

public class JaxrsClientReactiveProcessor$setupClientProxies1845003364 
    implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("JaxrsClientReactiveProcessor.setupClientProxies");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        JaxrsClientReactiveRecorder recorder = new JaxrsClientReactiveRecorder();
        // Every later registerWriter and registerReader call fetches this instance back by
        // proxykey123, so all six handlers are registered in the same registry.
        Object serialisers = recorder.createSerializers();

        context.putValue("proxykey123", serialisers);
        // proxykey115 must already hold a BeanContainer put there by an earlier startup step. If
        // it is absent, null is cast and passed into factory.
        Object jacksonWriterFactory = recorder.factory("io.quarkus.rest.client.reactive.jackson.runtime.serialisers.ClientJacksonMessageBodyWriter", (BeanContainer) context.getValue("proxykey115"));

        // The factory is put into the context and then read back by key instead of being taken
        // from the local variable. The writer gets the same object either way, and the entry stays
        // in the context after this method returns.
        context.putValue("proxykey125", jacksonWriterFactory);
        ResourceWriter jacksonWriter = new ResourceWriter();
        // All three writers advertise only application/json.
        jacksonWriter.setMediaTypeStrings(Collections.singletonList("application/json"));

        jacksonWriter.setFactory((BeanFactory) context.getValue("proxykey125"));
        // All six handlers are marked builtin, limited to RuntimeType.CLIENT and given priority
        // 5000. Because these settings are identical, the type name passed at registration is what
        // tells them apart.
        jacksonWriter.setBuiltin(true);

        jacksonWriter.setConstraint(RuntimeType.CLIENT);
        jacksonWriter.setPriority(5000);
        // Registering under java.lang.Object makes this Jackson writer a candidate for any entity
        // type. The JsonArray and JsonObject writers below are registered under their own class
        // names.
        recorder.registerWriter((Serialisers) context.getValue("proxykey123"), "java.lang.Object", jacksonWriter);
        Object jsonArrayWriterFactory = recorder.factory("io.quarkus.resteasy.reactive.jackson.runtime.serialisers.vertx.VertxJsonArrayBasicMessageBodyWriter", (BeanContainer) context.getValue("proxykey115"));

        context.putValue("proxykey126", jsonArrayWriterFactory);
        ResourceWriter jsonArrayWriter = new ResourceWriter();
        jsonArrayWriter.setMediaTypeStrings(Collections.singletonList("application/json"));

        jsonArrayWriter.setFactory((BeanFactory) context.getValue("proxykey126"));
        jsonArrayWriter.setBuiltin(true);

        jsonArrayWriter.setConstraint(RuntimeType.CLIENT);
        jsonArrayWriter.setPriority(5000);
        recorder.registerWriter((Serialisers) context.getValue("proxykey123"), "io.vertx.core.json.JsonArray", jsonArrayWriter);
        Object jsonObjectWriterFactory = recorder.factory("io.quarkus.resteasy.reactive.jackson.runtime.serialisers.vertx.VertxJsonObjectBasicMessageBodyWriter", (BeanContainer) context.getValue("proxykey115"));

        context.putValue("proxykey127", jsonObjectWriterFactory);
        ResourceWriter jsonObjectWriter = new ResourceWriter();
        jsonObjectWriter.setMediaTypeStrings(Collections.singletonList("application/json"));

        jsonObjectWriter.setFactory((BeanFactory) context.getValue("proxykey127"));
        jsonObjectWriter.setBuiltin(true);

        jsonObjectWriter.setConstraint(RuntimeType.CLIENT);
        jsonObjectWriter.setPriority(5000);
        recorder.registerWriter((Serialisers) context.getValue("proxykey123"), "io.vertx.core.json.JsonObject", jsonObjectWriter);
        Object jacksonReaderFactory = recorder.factory("io.quarkus.rest.client.reactive.jackson.runtime.serialisers.ClientJacksonMessageBodyReader", (BeanContainer) context.getValue("proxykey115"));

        context.putValue("proxykey128", jacksonReaderFactory);
        ResourceReader jacksonReader = new ResourceReader();
        // This list is built once and the same list object is passed to all three readers: JSON,
        // NDJSON and stream+json.
        List readerMediaTypes = new ArrayList(3);
        readerMediaTypes.add("application/json");
        readerMediaTypes.add("application/x-ndjson");
        readerMediaTypes.add("application/stream+json");

        jacksonReader.setMediaTypeStrings(readerMediaTypes);

        jacksonReader.setFactory((BeanFactory) context.getValue("proxykey128"));
        jacksonReader.setBuiltin(true);

        jacksonReader.setConstraint(RuntimeType.CLIENT);
        jacksonReader.setPriority(5000);
        recorder.registerReader((Serialisers) context.getValue("proxykey123"), "java.lang.Object", jacksonReader);
        Object jsonArrayReaderFactory = recorder.factory("io.quarkus.resteasy.reactive.jackson.runtime.serialisers.vertx.VertxJsonArrayBasicMessageBodyReader", (BeanContainer) context.getValue("proxykey115"));

        context.putValue("proxykey129", jsonArrayReaderFactory);
        ResourceReader jsonArrayReader = new ResourceReader();

        jsonArrayReader.setMediaTypeStrings(readerMediaTypes);

        jsonArrayReader.setFactory((BeanFactory) context.getValue("proxykey129"));
        jsonArrayReader.setBuiltin(true);

        jsonArrayReader.setConstraint(RuntimeType.CLIENT);
        jsonArrayReader.setPriority(5000);
        recorder.registerReader((Serialisers) context.getValue("proxykey123"), "io.vertx.core.json.JsonArray", jsonArrayReader);
        Object jsonObjectReaderFactory = recorder.factory("io.quarkus.resteasy.reactive.jackson.runtime.serialisers.vertx.VertxJsonObjectBasicMessageBodyReader", (BeanContainer) context.getValue("proxykey115"));

        context.putValue("proxykey130", jsonObjectReaderFactory);
        ResourceReader jsonObjectReader = new ResourceReader();

        jsonObjectReader.setMediaTypeStrings(readerMediaTypes);

        jsonObjectReader.setFactory((BeanFactory) context.getValue("proxykey130"));
        jsonObjectReader.setBuiltin(true);

        jsonObjectReader.setConstraint(RuntimeType.CLIENT);
        jsonObjectReader.setPriority(5000);
        recorder.registerReader((Serialisers) context.getValue("proxykey123"), "io.vertx.core.json.JsonObject", jsonObjectReader);
        // The creator is wrapped in a RuntimeValue and stored under proxykey135. It is then read
        // back as the value for the OpenAiRestApi interface's fully qualified name.
        OpenAiRestApi$$QuarkusRestClientInterfaceCreator creator = new OpenAiRestApi$$QuarkusRestClientInterfaceCreator();

        context.putValue("proxykey135", new RuntimeValue<>(creator));
        Map clientProxies = new HashMap();
        clientProxies.put("io.quarkiverse.langchain4j.openai.OpenAiRestApi", context.getValue("proxykey135"));
        // The failures map starts empty, so this step records no interface as failed before setup.
        Map failures = new HashMap();

        recorder.setupClientProxies(clientProxies, failures);
        // The multipart responses data is an empty map, so no multipart response types are
        // registered here.
        Map multipartResponsesData = new HashMap();

        recorder.setMultipartResponsesData(multipartResponsesData);

    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
