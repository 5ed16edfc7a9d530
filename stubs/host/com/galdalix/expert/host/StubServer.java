package com.galdalix.expert.host;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's own server, which can't be had here: a small HTTP server on this machine
 * that answers the app's API paths in its envelope ({"code":"000000","msg":..,"data":..}), keeps
 * what the app sends in a store seeded from stubs/host/seed, and computes each answer from it.
 */
public class StubServer {

    /** A route's answer: the envelope's data, or an {@link ApiError}. */
    public interface Handler {
        Object handle(Request request) throws ApiError;
    }

    public static class Request {
        public String method;
        public String path;
        public final Map<String, String> query = new HashMap<>();
        public final Map<String, String> params = new HashMap<>();
        public JsonElement body;
        public String token;

        public String query(String name, String fallback) {
            String value = query.get(name);
            return value == null ? fallback : value;
        }
    }

    /** An answer in another envelope than the default one: written as it is (a handler may also answer byte[]: a file). */
    public static class Raw {
        final JsonElement body;

        public Raw(JsonElement body) {
            this.body = body;
        }
    }

    /** A refusal in the envelope: the app shows msg. */
    public static class ApiError extends Exception {
        final String code;

        public ApiError(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A file that isn't there: answered 404, as a file server does, so that the app's download fails. */
    public static class NoFile extends ApiError {
        public NoFile(String name) {
            super("404", "no file " + name);
        }
    }

    private static final Gson GSON = new Gson();
    private final List<String[]> patterns = new ArrayList<>();
    private final List<Handler> handlers = new ArrayList<>();
    /** Everything the server holds, by collection name. */
    public final JsonObject store = new JsonObject();
    private HttpServer http;

    private static StubServer shared;
    private int oldFrom, oldTo;

    private StubServer() {
        StartRoutes.register(this);
        HomeRoutes.register(this);
        CasesRoutes.register(this);
        MedBrainRoutes.register(this);
        ImRoutes.register(this);
        PeopleRoutes.register(this);
        AccountRoutes.register(this);
        // the older screens' routes, which their requests (under old/) try first: both apps name some paths alike
        oldFrom = patterns.size();
        OldRoutes.register(this);
        OldAccountRoutes.register(this);
        oldTo = patterns.size();
    }

    /**
     * The one server of this process, started on first use (the app keeps its base URL for the
     * process), with its store seeded afresh.
     */
    public static synchronized StubServer shared() throws IOException {
        if (shared == null) {
            shared = new StubServer().start();
        }
        synchronized (shared.store) {
            shared.reset();
        }
        return shared;
    }

    /** Seeds the store from every *.json file in the folder that the setting expert.seed names (stubs/host/seed; their top-level keys merge). */
    private void reset() {
        for (String key : new ArrayList<>(store.keySet())) {
            store.remove(key);
        }
        try {
            java.nio.file.Path dir = Paths.get(System.getProperty("expert.seed", "stubs/host/seed"));
            if (!Files.isDirectory(dir)) {
                throw new IllegalStateException("no seed folder at " + dir.toAbsolutePath() + " (setting expert.seed)");
            }
            try (java.util.stream.Stream<java.nio.file.Path> files = Files.list(dir)) {
                for (java.nio.file.Path file : (Iterable<java.nio.file.Path>) files.sorted()::iterator) {
                    JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
                    for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                        store.add(e.getKey(), e.getValue());
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Adds a route: "GET floor/getFloor", path segments in braces are parameters. */
    public void route(String route, Handler handler) {
        patterns.add(route.split("[ /]"));
        handlers.add(handler);
    }

    private StubServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    /** The address the app's base-URL setting points at. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    private void serve(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        // the API prefix of the main app and of the others (a path that names it again has it twice)
        request.path = path.replaceFirst("^(doabf|reabs|old)/", "").replaceFirst("^(doabf|reabs)/", "");
        boolean old = path.startsWith("old/");
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            readQuery(rawQuery, request.query);
        }
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            readMultipart(new String(body, StandardCharsets.ISO_8859_1), type.replaceFirst(".*boundary=", ""), request.query);
        } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            readQuery(new String(body, StandardCharsets.UTF_8), request.query);
        } else if (body.length > 0) {
            try {
                request.body = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            } catch (RuntimeException notJson) {
                request.body = null;
            }
        }
        request.token = exchange.getRequestHeaders().getFirst("x-user-token");
        JsonObject envelope = new JsonObject();
        byte[] out = null;
        String answerType = "application/json; charset=utf-8";
        int status = 200;
        Handler handler = old ? match(request, oldFrom, oldTo) : null;
        handler = handler != null ? handler : match(request, 0, patterns.size());
        if (handler == null) {
            status = 404;
            envelope.addProperty("code", "404");
            envelope.addProperty("msg", "no such path: " + request.path);
        } else {
            try {
                Object data;
                synchronized (store) {
                    data = handler.handle(request);
                }
                if (data instanceof byte[]) {
                    envelope = null;
                    out = (byte[]) data;
                    // a file goes with the type its bytes show (a page, a picture), else as bytes
                    answerType = java.net.URLConnection.guessContentTypeFromStream(new java.io.ByteArrayInputStream(out));
                    answerType = answerType == null ? "application/octet-stream" : answerType;
                } else if (data instanceof Raw) {
                    envelope = null;
                    out = ((Raw) data).body.toString().getBytes(StandardCharsets.UTF_8);
                } else {
                    envelope.addProperty("code", "000000");
                    envelope.addProperty("msg", "");
                    envelope.add("data", GSON.toJsonTree(data));
                }
            } catch (ApiError e) {
                status = e instanceof NoFile ? 404 : 200;
                envelope.addProperty("code", e.code);
                envelope.addProperty("msg", e.getMessage());
            }
        }
        if (envelope != null) {
            out = envelope.toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().add("Content-Type", answerType);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private Handler match(Request request, int from, int to) {
        String[] asked = request.path.split("/");
        for (int i = from; i < to; i++) {
            String[] p = patterns.get(i);
            if (!p[0].equals(request.method) || p.length - 1 != asked.length) {
                continue;
            }
            Map<String, String> params = new HashMap<>();
            boolean same = true;
            for (int j = 1; j < p.length && same; j++) {
                if (p[j].startsWith("{")) {
                    params.put(p[j].substring(1, p[j].length() - 1), asked[j - 1]);
                } else {
                    same = p[j].equals(asked[j - 1]);
                }
            }
            if (same) {
                request.params.putAll(params);
                return handlers.get(i);
            }
        }
        return null;
    }

    /** Form fields: "a=1&b=2", URL-encoded; a repeated key (a list: "t=a&t=b") reads "a,b". */
    private static void readQuery(String query, Map<String, String> into) throws IOException {
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.merge(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"), (a, b) -> a + "," + b);
        }
    }

    /** The text fields of a multipart/form-data body; file parts (no name) are left out. */
    private static void readMultipart(String body, String boundary, Map<String, String> into) {
        for (String part : body.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (split > 0 && name.find() && name.start() < split) {
                // a file keeps one char a byte (ISO-8859-1); a field is text in UTF-8
                String value = part.substring(split + 4).replaceFirst("\r\n$", "");
                boolean file = part.substring(0, split).contains("filename=");
                into.put(name.group(1), file ? value : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
