package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in for the app's backend and for the recognition services (remote services, not rebuilt),
 * on the JDK's HTTP server, answering from a data folder:
 * <ul>
 * <li>GET /api/version?channelId=C&amp;version=V: {"code":0,"data":N}, N the value of C.V in
 * version.properties;</li>
 * <li>GET /api/vr/list?page=P&amp;type=T: page P (from 1, PAGE_SIZE a page) of the list T in
 * vr.json;</li>
 * <li>POST /image/KIND and /ocr/KIND, the picture as the body: the answer file
 * image/KIND/SHA-256.json or ocr/KIND/SHA-256.json of the picture's bytes, or the service's error
 * answer for any other picture.</li>
 * </ul>
 * Not part of the app: the tests start it (see AppTestRunner).
 */
public class StandInServer {
    public static final int PAGE_SIZE = 6;
    static final String NOT_RECOGNIZED = "{\"error_code\":216630,\"error_msg\":\"recognize error\"}";

    private final HttpServer server;
    private final Path data;

    private StandInServer(Path data, int port) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/version", exchange -> answer(exchange, () -> version(query(exchange))));
        server.createContext("/api/vr/list", exchange -> answer(exchange, () -> vrList(query(exchange))));
        server.createContext("/image/", exchange -> answer(exchange, () -> recognize(exchange)));
        server.createContext("/ocr/", exchange -> answer(exchange, () -> recognize(exchange)));
        server.start();
    }

    /**
     * Starts the server on the loopback port (0 for a free one).
     */
    public static StandInServer start(Path data, int port) throws IOException {
        return new StandInServer(data, port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private String version(Map<String, String> query) throws IOException {
        Properties versions = new Properties();
        try (Reader in = Files.newBufferedReader(data.resolve("version.properties"))) {
            versions.load(in);
        }
        String value = versions.getProperty(query.get("channelId") + "." + query.get("version"));
        return value == null ? "{\"code\":1,\"msg\":\"unknown version\"}" : "{\"code\":0,\"data\":" + value + "}";
    }

    private String vrList(Map<String, String> query) throws IOException {
        JsonArray all = JsonParser.parseString(Files.readString(data.resolve("vr.json"))).getAsJsonObject()
                .getAsJsonArray(query.get("type"));
        int page = Integer.parseInt(query.get("page"));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; all != null && i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            list.add(all.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.add("data", list);
        return answer.toString();
    }

    private String recognize(HttpExchange exchange) throws IOException {
        byte[] picture;
        try (InputStream in = exchange.getRequestBody()) {
            picture = in.readAllBytes();
        }
        Path answer = data.resolve(exchange.getRequestURI().getPath().substring(1)).resolve(sha256(picture) + ".json");
        return Files.isRegularFile(answer) ? Files.readString(answer) : NOT_RECOGNIZED;
    }

    public static String sha256(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] parts = pair.split("=", 2);
            query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                    parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }

    private interface Answer {
        String get() throws IOException;
    }

    /**
     * Sends the answer; a request that it cannot answer gets status 500.
     */
    private static void answer(HttpExchange exchange, Answer answer) throws IOException {
        int status = 200;
        String body;
        try {
            body = answer.get();
        } catch (IOException | RuntimeException e) {
            status = 500;
            body = "{\"code\":500,\"msg\":\"" + e.getClass().getSimpleName() + "\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
