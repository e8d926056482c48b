package org.tordetec;

import io.quarkus.test.common.QuarkusTestResource;
import io.quarkus.test.common.http.TestHTTPResource;
import io.quarkus.test.junit.QuarkusTest;
import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.WebSocket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Calls the three JSON-RPC methods over the WebSocket, through the endpoints and assistants to the
 * OpenAI chat stand-in, which answers with the user message it was sent.
 */
@QuarkusTest
@QuarkusTestResource(OpenAiStandIn.class)
class JsonRPCTest {
    private static final String SOURCE = "class Greeter { String greet() { return null; } }";
    private static final String SOURCE_BLOCK = "```\n    " + SOURCE + "\n    ```";

    @TestHTTPResource("/json-rpc")
    URI uri;

    private WebSocket socket;
    private final BlockingQueue<String> replies = new LinkedBlockingQueue<>();

    @BeforeEach
    void connect() {
        socket = HttpClient.newHttpClient().newWebSocketBuilder()
                .buildAsync(URI.create(uri.toString().replaceFirst("^http", "ws")), new WebSocket.Listener() {
                    private final StringBuilder text = new StringBuilder();

                    @Override
                    public CompletionStage<?> onText(WebSocket webSocket, CharSequence data, boolean last) {
                        text.append(data);
                        if (last) {
                            replies.add(text.toString());
                            text.setLength(0);
                        }
                        webSocket.request(1);
                        return null;
                    }
                }).join();
    }

    @AfterEach
    void close() {
        socket.abort();
    }

    private JsonObject call(String method, Object params) throws InterruptedException {
        JsonObject request = new JsonObject().put("jsonrpc", "2.0").put("id", 7).put("method", method).put("params", params);
        socket.sendText(request.encode(), true).join();
        JsonObject reply = new JsonObject(replies.poll(30, TimeUnit.SECONDS));
        assertEquals(7, reply.getInteger("id"));
        return reply;
    }

    private static JsonObject params(String extraContext, String source) {
        return new JsonObject().put("programmingLanguage", "Java").put("product", "Quarkus").put("version", "3.13")
                .put("extraContext", extraContext).put("source", source);
    }

    @Test
    void explainSendsTheSourceInItsBlockAndTheContextAfterIt() throws InterruptedException {
        String answer = call("explanation#explain", params("It runs on a server.", SOURCE)).getString("result");
        assertTrue(answer.startsWith("I have the following Java class:\n    " + SOURCE_BLOCK + "\n\n    It runs on a server."), answer);
    }

    @Test
    void suggesttestAnswersASuggestedTestFromThePrompt() throws InterruptedException {
        JsonObject test = call("testing#suggesttest", params("", SOURCE)).getJsonObject("result");
        assertTrue(test.getString("suggestedTestSource").contains(SOURCE_BLOCK), test.encode());
        assertTrue(test.getString("explanation").endsWith("Please provide a test."), test.encode());
    }

    @Test
    void suggestfixSendsStacktraceAndSourceEachInItsBlock() throws InterruptedException {
        JsonObject fix = call("exception#suggestfix", params("", SOURCE).put("stacktrace", "java.lang.NullPointerException"))
                .getJsonObject("result");
        assertTrue(fix.getString("response").contains("exception:\n    ```\n    java.lang.NullPointerException\n    ```\n"
                + "    That comes from this code:\n    " + SOURCE_BLOCK), fix.encode());
        assertEquals(fix.getString("response"), fix.getString("suggestedSource"));
    }

    @Test
    void suggestfixWithoutSourceUsesThePromptWithoutSourceBlock() throws InterruptedException {
        JsonObject fix = call("exception#suggestfix", params("Seen after the upgrade.", "").put("stacktrace", "java.lang.NullPointerException"))
                .getJsonObject("result");
        String response = fix.getString("response");
        assertTrue(response.contains("```\n    java.lang.NullPointerException\n    ```\n\n    Seen after the upgrade."), response);
        assertFalse(response.contains("That comes from this code"), response);
    }

    @Test
    void jsonRpcRules() throws InterruptedException {
        // Positional params, in declared order, reach the same method as named ones.
        JsonObject named = call("explanation#explain", params("Context.", SOURCE));
        JsonObject positional = call("explanation#explain", new JsonArray()
                .add("Java").add("Quarkus").add("3.13").add("Context.").add(SOURCE));
        assertEquals(named.getString("result"), positional.getString("result"));

        // A misspelt parameter name finds no method; the same socket then answers a good call.
        JsonObject misspelt = params("", SOURCE);
        misspelt.put("programingLanguage", misspelt.remove("programmingLanguage"));
        assertEquals(-32601, call("explanation#explain", misspelt).getJsonObject("error").getInteger("code"));
        assertEquals(named.getString("result"), call("explanation#explain", params("Context.", SOURCE)).getString("result"));
    }
}
