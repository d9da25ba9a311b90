// Stand-in for the app's backend (no server is served here): a small HTTP server on 127.0.0.1 with
// in-memory state seeded from seed.json, answering in the envelope HttpResponse reads:
// {"ok":…,"info":"…","error":"…","data":…,"total":n}. Each job's endpoints are routes; see Session.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class Backend {

    /** One request: its query, JSON body and the phone of the session that sent it. */
    public static class Call {
        public final Map<String, String> query = new HashMap<>();
        public JsonObject body = new JsonObject();
        public String phone;
        public String token;
        /** The request body as sent, and its Content-Type (a multipart upload is not JSON). */
        public byte[] raw;
        public String contentType;

        public String q(String name) {
            return query.get(name);
        }

        public String b(String name) {
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }
    }

    /** Answers a call with its data, or throws Failure. */
    public interface Route {
        Object handle(Call call);
    }

    /** A refused call: the envelope's error code and the info the app toasts. */
    public static class Failure extends RuntimeException {
        final String error;

        public Failure(String error, String info) {
            super(info);
            this.error = error;
        }
    }

    /** One page of a longer list: the rows answered, and the whole list's size as the envelope's total. */
    public static class Page {
        final List<?> rows;
        final int total;

        /** Page number (from 1) of the given size out of all rows. */
        public Page(List<?> all, int page, int size) {
            int from = Math.min(all.size(), Math.max(0, (page - 1) * size));
            rows = all.subList(from, Math.min(all.size(), from + size));
            total = all.size();
        }
    }

    /** An answer carried in the envelope's info (data empty), as weixin/wxqrcode answers its image path. */
    public static class Info {
        final String info;

        public Info(String info) {
            this.info = info;
        }
    }

    private final Gson gson = new Gson();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Route> openRoutes = new HashMap<>();
    /** Tokens issued at login, each to the phone it logged in. */
    final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** The captcha last sent to each phone. */
    final Map<String, String> captchas = new ConcurrentHashMap<>();
    final JsonObject seed;
    private final HttpServer server;

    /** Seeds from stubs/backend/seed.json (the project's folder) and starts on an ephemeral port. */
    public Backend() throws IOException {
        this(Files.newBufferedReader(Paths.get("stubs/backend/seed.json"), StandardCharsets.UTF_8));
    }

    public Backend(Reader seedData) throws IOException {
        seed = JsonParser.parseReader(seedData).getAsJsonObject();
        Session.install(this);
        Account.install(this);
        Workbench.install(this);
        Orders.install(this);
        Notices.install(this);
        Wallet.install(this);
        Pcds.install(this);
        Stats.install(this);
        Repair.install(this);
        Dispatch.install(this);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    /**
     * A second server for raw files outside the envelope (what the app downloads or loads as an image):
     * each path's bytes, or null for 404. Answers its base URL.
     */
    static String fileServer(String contentType, java.util.function.Function<String, byte[]> files) throws IOException {
        HttpServer raw = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        raw.createContext("/", ex -> {
            byte[] out = files.apply(ex.getRequestURI().getPath());
            if (contentType != null) ex.getResponseHeaders().set("Content-Type", contentType);
            ex.sendResponseHeaders(out != null ? 200 : 404, out != null ? out.length : -1);
            try (OutputStream os = ex.getResponseBody()) {
                if (out != null) os.write(out);
            }
        });
        raw.start();
        return "http://127.0.0.1:" + raw.getAddress().getPort() + "/";
    }

    /** A route that needs the token issued at login. */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** A route open without login. */
    public void openRoute(String path, Route route) {
        openRoutes.put(path, route);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The captcha last sent to this phone (what the SMS would carry). */
    public String captcha(String phone) {
        return captchas.get(phone);
    }

    public void stop() {
        server.stop(0);
    }

    String issueToken(String phone) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, phone);
        return token;
    }

    private synchronized void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        Route route = openRoutes.get(path);
        boolean open = route != null;
        if (route == null) route = routes.get(path);
        JsonObject reply = new JsonObject();
        int status = 200;
        if (route == null) {
            status = 404;
        } else {
            Call call = new Call();
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int i = pair.indexOf('=');
                    if (i > 0) call.query.put(pair.substring(0, i),
                            URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
                }
            }
            call.raw = ex.getRequestBody().readAllBytes();
            call.contentType = ex.getRequestHeaders().getFirst("Content-Type");
            if (call.contentType == null || !call.contentType.startsWith("multipart/")) {
                JsonElement body = JsonParser.parseString(new String(call.raw, StandardCharsets.UTF_8));
                if (body.isJsonObject()) call.body = body.getAsJsonObject();
            }
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            call.token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : "";
            call.phone = tokens.get(call.token);
            try {
                if (!open && call.phone == null) throw new Failure("user_not_logged", "用户未登录");
                Object data = route.handle(call);
                int total = data instanceof Collection ? ((Collection<?>) data).size() : 0;
                if (data instanceof Page) {
                    total = ((Page) data).total;
                    data = ((Page) data).rows;
                }
                String info = data instanceof Info ? ((Info) data).info : "";
                if (data instanceof Info) data = "";
                reply.addProperty("ok", true);
                reply.addProperty("info", info);
                reply.addProperty("error", "");
                reply.add("data", gson.toJsonTree(data));
                reply.addProperty("total", total);
            } catch (Failure f) {
                reply.addProperty("ok", false);
                reply.addProperty("info", f.getMessage());
                reply.addProperty("error", f.error);
            }
        }
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }
}
