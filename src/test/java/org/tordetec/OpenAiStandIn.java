package org.tordetec;

import io.quarkus.test.common.QuarkusTestResourceLifecycleManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.ServerSocket;
import java.util.Map;

/**
 * Starts the OpenAI chat stand-in of stubs/openai on a free port and points the program at it.
 */
public class OpenAiStandIn implements QuarkusTestResourceLifecycleManager {
    private Process process;

    @Override
    public Map<String, String> start() {
        try {
            int port;
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
            String java = ProcessHandle.current().info().command().orElse("java");
            process = new ProcessBuilder(java, "stubs/openai/OpenAiChatServer.java", String.valueOf(port))
                    .redirectErrorStream(true).start();
            // The stand-in prints one line once it listens.
            new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
            return Map.of("quarkus.langchain4j.openai.base-url", "http://localhost:" + port + "/v1/",
                    "quarkus.langchain4j.openai.api-key", "stand-in");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void stop() {
        process.destroy();
    }
}
