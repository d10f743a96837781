// Stand-in for the app's servers (portal.example, news.example, update.example),
// which cannot be had here. Serves on 127.0.0.1; the app reaches it through the
// JVM's http.proxyHost/http.proxyPort. Works from its data file stubs/server-data.json.

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.*;

public class StubServer {
    private record Session(String account, long expiry) {}

    private final Path dir;
    private final JsonObject data;
    private final HttpServer server;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final Map<String, Session> tokens = new ConcurrentHashMap<>();
    private final List<String> scanned = Collections.synchronizedList(new ArrayList<>());

    private StubServer(Path dir) throws IOException {
        this.dir = dir;
        this.data = JsonParser.parseString(Files.readString(dir.resolve("server-data.json"))).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(pool);
    }

    public static StubServer start(Path stubsDir) throws IOException {
        StubServer s = new StubServer(stubsDir);
        s.server.start();
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    private void handle(HttpExchange ex) throws IOException {
        System.out.println("stub: " + ex.getRequestMethod() + " " + ex.getRequestURI());
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/download/")) {
                file(ex, "download", path.substring(10), "application/vnd.android.package-archive");
            } else if (path.startsWith("/images/")) {
                file(ex, "images", path.substring(8), "image/png");
            } else {
                JsonObject out = route(ex, path);
                send(ex, out == null ? 404 : 200, out == null ? reply(404, "not found") : out);
            }
        } finally {
            ex.close();
        }
    }

    private JsonObject route(HttpExchange ex, String path) throws IOException {
        switch (path) {
            case "/rest/login": return login(ex);
            case "/rest/banners": return ok(data.get("banners"));
            case "/push/culturalNews/topTime": {
                JsonObject value = new JsonObject();
                value.addProperty("value", format(System.currentTimeMillis()));
                JsonObject inner = new JsonObject();
                inner.add("data", value);
                return ok(inner);
            }
            case "/appserives/Services.aspx": {
                JsonElement v = data.getAsJsonObject("versions").get(query(ex).getOrDefault("appId", ""));
                if (v == null) return reply(1, "未知应用");
                JsonObject app = v.getAsJsonObject(), d = new JsonObject();
                d.add("versionCode", app.get("versionCode"));
                d.add("versionName", app.get("versionName"));
                d.addProperty("downUrl", "http://update.example/download/" + app.get("file").getAsString());
                return ok(d);
            }
        }
        if (!List.of("/rest/refreshToken", "/rest/removeBind", "/rest/h5Token",
                "/rest/workbench/footmenus", "/rest/authQR").contains(path)) return null;
        // The rest need a live token issued here.
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
        Session s = tokens.get(token);
        if (s == null || s.expiry() < System.currentTimeMillis()) return reply(403, "登录已失效");
        switch (path) {
            case "/rest/refreshToken": return ok(issue(s.account()));
            case "/rest/removeBind": tokens.remove(token); return reply(0, null);
            case "/rest/h5Token": return ok(new JsonPrimitive(UUID.randomUUID().toString()));
            case "/rest/workbench/footmenus": {
                JsonObject d = new JsonObject();
                d.add("subMenus", data.get("subMenus"));
                return ok(d);
            }
            default: {
                String text = query(ex).getOrDefault("token", "");
                if (text.isEmpty()) return reply(1, "二维码无效");
                scanned.add(text);
                System.out.println("authQR: " + text + " by " + s.account());
                return reply(0, "ok");
            }
        }
    }

    private JsonObject login(HttpExchange ex) {
        JsonObject in;
        try {
            in = JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            in = new JsonObject();
        }
        String account = in.has("account") ? in.get("account").getAsString() : "";
        String password = in.has("password") ? in.get("password").getAsString() : "";
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("account").getAsString().equals(account) && a.get("password").getAsString().equals(password)) {
                JsonObject d = new JsonObject();
                for (String k : List.of("account", "phone", "region")) d.add(k, a.get(k));
                issue(account).entrySet().forEach(t -> d.add(t.getKey(), t.getValue()));
                return ok(d);
            }
        }
        return reply(1, "账号或密码错误");
    }

    private JsonObject issue(String account) {
        String token = UUID.randomUUID().toString();
        long expiry = System.currentTimeMillis() + data.get("tokenHours").getAsLong() * 3600_000L;
        tokens.put(token, new Session(account, expiry));
        JsonObject d = new JsonObject();
        d.addProperty("token", token);
        d.addProperty("expireTime", format(expiry));
        return d;
    }

    private void file(HttpExchange ex, String sub, String name, String type) throws IOException {
        Path f = dir.resolve(sub).resolve(name);
        if (name.isEmpty() || name.contains("..") || name.contains("/") || !Files.isRegularFile(f)) {
            send(ex, 404, reply(404, "not found"));
            return;
        }
        write(ex, 200, type, Files.readAllBytes(f));
    }

    private static void send(HttpExchange ex, int status, JsonObject body) throws IOException {
        write(ex, status, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void write(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> m = new HashMap<>();
        String q = ex.getRequestURI().getRawQuery();
        if (q == null) return m;
        for (String pair : q.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private static String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    private static JsonObject ok(JsonElement d) {
        JsonObject o = reply(0, null);
        o.add("data", d);
        return o;
    }

    private static JsonObject reply(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        if (msg != null) o.addProperty("msg", msg);
        return o;
    }
}
