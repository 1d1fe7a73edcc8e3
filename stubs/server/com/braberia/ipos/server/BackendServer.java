// Stand-in for the app's REST backend (network/NetworkApi): a JDK HttpServer on a loopback port that
// answers the app's POST calls with ResponseWrapper {code, msg, data} ("0000" = success), over the
// data of stubs/server/seed.json (see Backend for the rules).
//
// Start:  mvn -B -o compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt
//         java -cp target/classes:$(cat target/cp.txt) com.braberia.ipos.server.BackendServer [port] [seed.json]
// In a test: BackendServer server = BackendServer.start(0); ... server.port() ... server.stop();
package com.braberia.ipos.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {

    public static final long DEFAULT_TOKEN_LIFETIME_MILLIS = 2L * 3600 * 1000;
    private static volatile long tokenLifetimeMillis = DEFAULT_TOKEN_LIFETIME_MILLIS;

    private final HttpServer http;
    private final ExecutorService pool;
    private final Backend backend;
    private volatile boolean verbose;

    private BackendServer(HttpServer http, ExecutorService pool, Backend backend) {
        this.http = http;
        this.pool = pool;
        this.backend = backend;
    }

    /** Lifetime of the access tokens issued from now on (by every server); refresh tokens last 7 days. */
    public static void setTokenLifetimeMillis(long millis) {
        tokenLifetimeMillis = millis;
    }

    public static long getTokenLifetimeMillis() {
        return tokenLifetimeMillis;
    }

    /** Starts a server on 127.0.0.1 (port 0 = any free port) over the seed found by {@link #openSeed}. */
    public static BackendServer start(int port) throws IOException {
        return start(port, null);
    }

    public static BackendServer start(int port, File seed) throws IOException {
        Backend backend;
        try (Reader r = openSeed(seed)) {
            backend = new Backend(r);
        }
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService pool = Executors.newCachedThreadPool(task -> {
            Thread t = new Thread(task, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        BackendServer server = new BackendServer(http, pool, backend);
        http.createContext("/", server::handle);
        http.setExecutor(pool);
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The address to give the app: http://127.0.0.1:port/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The live state, with the controls tests use (expire tokens, disable an account, unbind a shop ...). */
    public Backend backend() {
        return backend;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /**
     * The seed: the given file, else -Dbackend.seed, else stubs/server/seed.json under the working
     * directory or under the project holding target/classes, else seed.json beside this class on the
     * class path.
     */
    static Reader openSeed(File given) throws IOException {
        File root = null;
        try {
            root = new File(BackendServer.class.getProtectionDomain().getCodeSource().getLocation().toURI())
                    .getParentFile().getParentFile();
        } catch (Exception ignored) {
            // no code source: the other places remain
        }
        String prop = System.getProperty("backend.seed");
        File[] places = {given, prop == null ? null : new File(prop), new File("stubs/server/seed.json"),
                root == null ? null : new File(root, "stubs/server/seed.json")};
        for (File f : places) {
            if (f != null && f.isFile()) return new InputStreamReader(new FileInputStream(f), StandardCharsets.UTF_8);
        }
        InputStream in = BackendServer.class.getResourceAsStream("seed.json");
        if (in == null) throw new FileNotFoundException("seed.json not found: pass its path or -Dbackend.seed=<path>");
        return new InputStreamReader(in, StandardCharsets.UTF_8);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host == null ? "127.0.0.1:" + port() : host) + "/";
            if (method.equals("GET") && (path.endsWith("/waimai/bind") || path.endsWith("/waimai/unbind"))) {
                String text = backend.bindPage(path, query(ex.getRequestURI().getRawQuery()));
                send(ex, 200, "text/html; charset=UTF-8", "<html><body><h3>" + text + "</h3></body></html>");
                return;
            }
            if (!method.equals("POST")) {
                send(ex, 405, "application/json; charset=UTF-8", "{\"code\":\"405\",\"msg\":\"POST only\"}");
                return;
            }
            int i = path.indexOf("v1/");
            String ep = i < 0 ? path : path.substring(i);
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonElement parsed = text.isBlank() ? null : JsonParser.parseString(text);
            JsonObject body = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
            Backend.Reply r = backend.call(ep, body, ex.getRequestHeaders().getFirst("token"),
                    ex.getRequestHeaders().getFirst("deviceCode"), base);
            if (verbose) System.out.println(Backend.now() + " " + ep + " " + text + " -> " + r.status + " " + r.json);
            send(ex, r.status, "application/json; charset=UTF-8", r.json);
        } catch (Exception e) {
            if (verbose) System.out.println(Backend.now() + " " + ex.getRequestURI() + " -> " + e);
            JsonObject err = Backend.obj("code", e instanceof com.google.gson.JsonParseException ? "400" : "500", "msg", String.valueOf(e));
            send(ex, e instanceof com.google.gson.JsonParseException ? 400 : 500, "application/json; charset=UTF-8", err.toString());
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] out = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** java ... com.braberia.ipos.server.BackendServer [port, default 8080] [seed.json] */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer server = start(port, args.length > 1 ? new File(args[1]) : null);
        server.verbose = true;
        System.out.println("Backend stand-in on " + server.baseUrl() + " (in the app: long-press the logo on the login"
                + " screen and enter 127.0.0.1:" + server.port() + "). Merchant M0001, user 1001, password 123456.");
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
    }
}
