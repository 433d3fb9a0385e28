/*
 * BackendStub: stand-in for the app's backend, which can't be had here. JDK only, localhost only.
 * It serves the API that api.ApiService declares, and the programme-guide, stream and icon requests
 * the stored data points to, from a data folder, as stored there:
 *   GET /<path>?<k1>=<v1>&<k2>=<v2>  ->  <dataDir>/<path>/<v1>/<v2>, else the same with ".json"
 *   e.g. /livetv -> livetv.json, /news?lang=2 -> news/2.json, /epg?offset=0&channel_id=101 -> epg/0/101.json
 * Anything else answers 404. In JSON and playlist files the marker {{base}} is replaced by this
 * server's own URL (http://127.0.0.1:<port>/), so stored links reach it on whatever port it runs.
 * Every request (method, path, query, headers) is recorded for tests: requests().
 *
 * Run:       java stubs/java/backend/BackendStub.java <dataDir> [port]     (no port or 0: a free one)
 * From code: BackendStub stub = BackendStub.start(dataDir, 0); stub.baseUrl(); stub.requests(); stub.stop();
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BackendStub {

    /** One request as the server saw it; header names are matched without case. */
    public record Request(String method, String path, String query, Map<String, List<String>> headers) {
        public String header(String name) {
            List<String> values = headers.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }
    }

    private final HttpServer server;
    private final Path dataDir;
    private final List<Request> requests = new CopyOnWriteArrayList<>();

    private BackendStub(Path dataDir, int port) throws IOException {
        this.dataDir = dataDir.toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    /** Starts serving dataDir on 127.0.0.1:port (0 picks a free port). */
    public static BackendStub start(Path dataDir, int port) throws IOException {
        BackendStub stub = new BackendStub(dataDir, port);
        stub.server.start();
        return stub;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL to give the app (ends in "/"). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public List<Request> requests() {
        return requests;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        Map<String, List<String>> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        headers.putAll(exchange.getRequestHeaders());
        requests.add(new Request(exchange.getRequestMethod(), uri.getPath(), uri.getRawQuery(), headers));

        Path file = find(uri);
        int status = file == null ? 404 : 200;
        String type = file == null ? "text/plain" : contentType(file.getFileName().toString());
        byte[] body = file == null ? "not found".getBytes(StandardCharsets.UTF_8) : Files.readAllBytes(file);
        if (type.startsWith("application/json") || type.equals("application/vnd.apple.mpegurl")) {
            body = new String(body, StandardCharsets.UTF_8).replace("{{base}}", baseUrl()).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(status, head ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (!head) out.write(body);
        }
    }

    private Path find(URI uri) {
        Path path = dataDir;
        for (String segment : uri.getPath().split("/")) {
            if (!segment.isEmpty()) path = path.resolve(segment);
        }
        if (uri.getRawQuery() != null) {
            for (String pair : uri.getRawQuery().split("&")) {
                String value = URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), StandardCharsets.UTF_8);
                if (!value.isEmpty()) path = path.resolve(value);
            }
        }
        path = path.normalize();
        if (!path.startsWith(dataDir) || path.equals(dataDir)) return null;
        if (Files.isRegularFile(path)) return path;
        Path json = path.resolveSibling(path.getFileName() + ".json");
        return Files.isRegularFile(json) ? json : null;
    }

    private static String contentType(String name) {
        if (name.endsWith(".json")) return "application/json; charset=utf-8";
        if (name.endsWith(".m3u8")) return "application/vnd.apple.mpegurl";
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".mp3")) return "audio/mpeg";
        return "application/octet-stream";
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: java stubs/java/backend/BackendStub.java <dataDir> [port]");
            System.exit(2);
        }
        BackendStub stub = start(Path.of(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("Backend stub serving " + stub.dataDir + " at " + stub.baseUrl());
    }
}
