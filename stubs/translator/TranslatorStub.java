/*
 * Stand-in for the translation service, for tests and local runs only: the real service can't be
 * reached here. A small HTTP server on this machine that issues an access token for the client
 * credentials it was started with, refuses any others, and answers a translate request that
 * carries a token it issued with the text marked by its target code, e.g. "[fr] Good Morning".
 *
 * Start: java stubs/translator/TranslatorStub.java PORT CLIENT_ID CLIENT_SECRET
 * Token:     POST /token  form grant_type=client_credentials&client_id=..&client_secret=..
 * Translate: GET  /translate?text=..&from=..&to=..  with header Authorization: Bearer TOKEN
 */
package translator;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class TranslatorStub {

    private final HttpServer server;
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();

    /** Starts the stand-in on port (0 picks a free one) of this machine's loopback address. */
    public TranslatorStub(int port, String clientId, String clientSecret) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/token", exchange -> {
            Map<String, String> form = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            if (!"POST".equals(exchange.getRequestMethod())
                    || !"client_credentials".equals(form.get("grant_type"))
                    || !clientId.equals(form.get("client_id"))
                    || !clientSecret.equals(form.get("client_secret"))) {
                answer(exchange, 400, "{\"error\":\"invalid_client\"}");
                return;
            }
            String token = UUID.randomUUID().toString();
            tokens.add(token);
            answer(exchange, 200, "{\"access_token\":\"" + token + "\",\"token_type\":\"bearer\",\"expires_in\":\"600\"}");
        });
        server.createContext("/translate", exchange -> {
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
            if (authorization == null || !tokens.contains(authorization.replaceFirst("^Bearer ", ""))) {
                answer(exchange, 401, "invalid token");
            } else {
                answer(exchange, 200, "[" + query.get("to") + "] " + query.get("text"));
            }
        });
        server.start();
    }

    /** The address of this stand-in, e.g. http://127.0.0.1:8080 */
    public String getBaseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static Map<String, String> parse(String encoded) {
        Map<String, String> values = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                String[] parts = pair.split("=", 2);
                values.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return values;
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", body.startsWith("{") ? "application/json" : "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        TranslatorStub stub = new TranslatorStub(Integer.parseInt(args[0]), args[1], args[2]);
        System.out.println("Translation stand-in at " + stub.getBaseUrl() + "/token and /translate");
    }
}
