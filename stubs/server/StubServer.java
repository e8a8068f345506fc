// Stand-in for the app's backend, which cannot be had here: a small HTTP server on this machine
// that answers every endpoint of Url, the H5 pages of WebUrl and the files the courses point to.
// State lives in memory, seeded from stubs/server/data.json. It is a billing stand-in too: paid
// courses stay unbought and nobody becomes VIP.
// Start: mvn -q compile exec:java -Dexec.mainClass=server.StubServer -Dexec.args=8080
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer {
    static final Path DIR = Paths.get("stubs", "server");
    public final Backend backend;
    private final HttpServer http;

    private StubServer(int port) throws IOException {
        backend = new Backend(JsonParser.parseString(Files.readString(DIR.resolve("data.json"))).getAsJsonObject());
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    /**
     * Starts a server on the given port, or on a free one for 0.
     */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub server on http://127.0.0.1:" + server.port()
                + " - point the app at it with the settings ip=127.0.0.1 (10.0.2.2 from an emulator) and port=" + server.port());
    }

    /**
     * One request as the handlers see it.
     */
    static class Call {
        String method;
        String path;
        String host;
        String token;
        final Map<String, List<String>> params = new LinkedHashMap<>();
        JsonElement json;

        String param(String name) {
            List<String> values = params.get(name);
            if (values != null) {
                return values.get(0);
            }
            if (json != null && json.isJsonObject() && json.getAsJsonObject().has(name)
                    && !json.getAsJsonObject().get(name).isJsonNull()) {
                return json.getAsJsonObject().get(name).getAsString();
            }
            return null;
        }

        /**
         * A path from the data made into an address on this server.
         */
        String url(String relative) {
            return relative == null || relative.isEmpty() || relative.startsWith("http") ? relative
                    : "http://" + host + "/" + relative;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Call call = new Call();
        call.method = exchange.getRequestMethod();
        call.path = exchange.getRequestURI().getPath();
        call.host = exchange.getRequestHeaders().getFirst("Host");
        String auth = exchange.getRequestHeaders().getFirst("authorization");
        call.token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
        parseParams(exchange.getRequestURI().getRawQuery(), call.params);
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/json") && !body.isEmpty()) {
            call.json = JsonParser.parseString(body);
        } else {
            parseParams(body, call.params);
        }
        byte[] out;
        String contentType;
        int status = 200;
        if (call.path.startsWith("/files/")) {
            Path file = DIR.resolve("files").resolve(call.path.substring(7)).normalize();
            if (file.startsWith(DIR.resolve("files")) && Files.isRegularFile(file)) {
                out = Files.readAllBytes(file);
                contentType = contentType(file.toString());
            } else {
                out = "not found".getBytes(StandardCharsets.UTF_8);
                contentType = "text/plain";
                status = 404;
            }
        } else if (call.path.startsWith("/api/")) {
            out = backend.answer(call).toString().getBytes(StandardCharsets.UTF_8);
            contentType = "application/json;charset=utf-8";
        } else {
            out = Pages.render(backend, call).getBytes(StandardCharsets.UTF_8);
            contentType = "text/html;charset=utf-8";
        }
        exchange.getResponseHeaders().set("Content-Type", contentType);
        if (call.method.equals("HEAD")) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(out.length));
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    private static void parseParams(String raw, Map<String, List<String>> params) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
    }

    private static String contentType(String name) {
        if (name.endsWith(".png")) {
            return "image/png";
        } else if (name.endsWith(".mp4")) {
            return "video/mp4";
        } else if (name.endsWith(".pdf")) {
            return "application/pdf";
        }
        return "application/octet-stream";
    }

    static JsonObject object(Object... keysAndValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object value = keysAndValues[i + 1];
            if (value instanceof JsonElement) {
                object.add((String) keysAndValues[i], (JsonElement) value);
            } else if (value instanceof Number) {
                object.addProperty((String) keysAndValues[i], (Number) value);
            } else if (value instanceof Boolean) {
                object.addProperty((String) keysAndValues[i], (Boolean) value);
            } else {
                object.addProperty((String) keysAndValues[i], value == null ? null : value.toString());
            }
        }
        return object;
    }
}
