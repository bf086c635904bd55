// Stand-in for the shop's API server, used by the start command and the tests.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A small working replacement of the shop's REST API on the JDK's HTTP server, serving the
 * app's ServiceInterface paths at the root ("/1.5/index") and the analytics collector at
 * "/collect.php", from the data files in stubs/server/data.
 *
 * Adding an endpoint is one route(...) line and a handler returning the response model.
 */
public final class StubServer {

    /** Handles one request; returns the object to send as JSON, or a Reply for another status. */
    @FunctionalInterface
    interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** A response body with an HTTP status other than 200. */
    static final class Reply {
        final int status;
        final Object body;

        Reply(int status, Object body) {
            this.status = status;
            this.body = body;
        }

        static Reply error(int status, String message) {
            return new Reply(status, new Models.Empty().fail("http_" + status, "", message));
        }
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final boolean session;
        final Handler handler;

        Route(String method, String pattern, boolean session, Handler handler) {
            this.method = method;
            this.segments = pattern.split("/");
            this.session = session;
            this.handler = handler;
        }

        /** True when the path fits the pattern; "{name}" segments go into pathParams. */
        boolean matches(Request req) {
            String[] parts = req.path.split("/", -1);
            if (parts.length != segments.length) {
                return false;
            }
            for (int i = 0; i < parts.length; i++) {
                boolean variable = segments[i].startsWith("{") && segments[i].endsWith("}");
                if (!variable && !segments[i].equals(parts[i])) {
                    return false;
                }
            }
            for (int i = 0; i < parts.length; i++) {
                if (segments[i].startsWith("{")) {
                    req.pathParams.put(segments[i].substring(1, segments[i].length() - 1), parts[i]);
                }
            }
            return true;
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final DataSet data;
    final Sessions sessions = new Sessions();
    final ShopApi shop;
    private final Collector collector = new Collector();
    private final List<Route> routes = new CopyOnWriteArrayList<>();
    private final HttpServer http;
    private final ExecutorService executor;
    private volatile boolean logRequests;

    private StubServer(int port, Path dataDir) throws IOException {
        data = DataSet.load(dataDir);
        shop = new ShopApi(data, sessions, GSON);
        applyStartSettings();
        shop.register(this);
        new CustomerApi(this).register(this);
        collector.register(this);
        new Admin(this).register();
        new ProductApi(this).register();
        new CombineApi(this).register();
        new WebPages(this).register();
        new SearchApi(this).register();

        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts on the port (0 picks a free one) with the data folder DataSet.defaultDir() finds. */
    public static StubServer start(int port) {
        return start(port, DataSet.defaultDir());
    }

    public static StubServer start(int port, Path dataDir) {
        try {
            return new StubServer(port, dataDir);
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot start the stub server on port " + port, e);
        }
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/", the base URL the app's API setting takes. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Prints one line per request to stdout. */
    public void setLogRequests(boolean on) {
        logRequests = on;
    }

    /** The app's version must be at least this, or settings answer force_update = true. */
    public void setMinAppVersion(String version) {
        shop.adjust("min_app_version", version);
    }

    /** Turns one of the settings flags (collector_v2_on, insider_on, photo_search_on) on or off. */
    public void setFlag(String name, boolean on) {
        shop.adjust(name, Boolean.toString(on));
    }

    public Collector collector() {
        return collector;
    }

    /** Forgets sessions, devices, collected events and setting changes made since start. */
    public void reset() {
        sessions.clear();
        collector.clear();
        shop.clearAdjustments();
        applyStartSettings();
    }

    /** Registers an endpoint; pattern is the path without the leading slash. */
    void route(String method, String pattern, boolean session, Handler handler) {
        routes.add(new Route(method, pattern, session, handler));
    }

    /** Server events (such as codes a mail would carry) go to stdout. */
    static void log(String line) {
        System.out.println("[stub-server] " + line);
    }

    // -Dstub.minAppVersion=... starts the server already demanding that version.
    private void applyStartSettings() {
        String min = System.getProperty("stub.minAppVersion");
        if (min != null && !min.isBlank()) {
            shop.adjust("min_app_version", min);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        long started = System.nanoTime();
        int status;
        try {
            Request req = new Request(exchange, baseUrl());
            Object body;
            Route route = find(req);
            if (route == null) {
                boolean pathKnown = routes.stream().anyMatch(r -> r.matches(req));
                body = Reply.error(pathKnown ? 405 : 404,
                        (pathKnown ? "Method not allowed: " : "No such endpoint: ") + req.method + " /" + req.path);
            } else {
                if (route.session) {
                    attachSession(req, exchange);
                }
                body = route.handler.handle(req);
            }
            status = send(exchange, body);
            if (logRequests) {
                String query = req.queryText == null ? "" : "?" + req.queryText;
                log(String.format("%s /%s%s -> %d (%d ms)", req.method, req.path, query, status,
                        (System.nanoTime() - started) / 1_000_000));
            }
        } catch (Exception e) {
            log("Failed on " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + ": " + e);
            try {
                send(exchange, Reply.error(500, String.valueOf(e)));
            } catch (IOException | RuntimeException ignored) {
                // Headers already went out; closing the exchange ends the reply.
            }
        } finally {
            exchange.close();
        }
    }

    private Route find(Request req) {
        for (Route route : routes) {
            if (route.method.equals(req.method) && route.matches(req)) {
                return route;
            }
        }
        return null;
    }

    // The session comes from the cookie; a new one is opened and its cookie set when it is unknown.
    private void attachSession(Request req, HttpExchange exchange) {
        Sessions.Session session = sessions.find(req.cookie(Sessions.COOKIE));
        if (session == null) {
            session = sessions.create();
            exchange.getResponseHeaders().add("Set-Cookie",
                    Sessions.COOKIE + "=" + session.id + "; Path=/; HttpOnly");
        }
        req.session = session;
    }

    private static int send(HttpExchange exchange, Object body) throws IOException {
        int status = 200;
        if (body instanceof WebPages.Page page) {
            byte[] html = page.html().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(page.status(), html.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(html);
            }
            return page.status();
        }
        if (body instanceof Reply reply) {
            status = reply.status;
            body = reply.body;
        }
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        return status;
    }

    /** Starts the server on the given port (default 8080) and logs each request. */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer server = start(port);
        server.setLogRequests(true);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        log("Listening on " + server.baseUrl() + " with data from " + server.data.dir);
        // Runs until the process is stopped.
        new CountDownLatch(1).await();
    }
}
