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
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A small working replacement of the shop's REST API on the JDK's HTTP server, serving the
 * app's ServiceInterface paths at the root ("/1.5/index") and the analytics collector at
 * "/collect.php", with the web pages and pictures that its answers name, from the data files in
 * stubs/server/data.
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

    private StubServer(int port, Path dataDir) throws IOException {
        data = DataSet.load(dataDir);
        shop = new ShopApi(data, sessions, GSON);
        shop.register(this);
        new CustomerApi(this).register(this);
        collector.register(this);
        new Admin(this).register();
        ProductApi products = new ProductApi(this);
        products.register();
        new Images(this, products).register();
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

    /** The app's version must be at least this, or settings answer force_update = true. */
    public void setMinAppVersion(String version) {
        shop.adjust("min_app_version", version);
    }

    /** Turns one of the settings flags (in_service, collector_v2_on, insider_on, photo_search_on) on or off. */
    public void setFlag(String name, boolean on) {
        shop.adjust(name, Boolean.toString(on));
    }

    public Collector collector() {
        return collector;
    }

    /** Registers an endpoint; pattern is the path without the leading slash. */
    void route(String method, String pattern, boolean session, Handler handler) {
        routes.add(new Route(method, pattern, session, handler));
    }

    /** Server events (such as codes a mail would carry) go to stdout. */
    static void log(String line) {
        System.out.println("[stub-server] " + line);
    }

    private void handle(HttpExchange exchange) throws IOException {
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
            send(exchange, body);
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

    private static void send(HttpExchange exchange, Object body) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] bytes;
        if (body instanceof Images.Png png) {
            type = "image/png";
            bytes = png.bytes();
        } else if (body instanceof WebPages.Page page) {
            status = page.status();
            type = "text/html; charset=utf-8";
            bytes = page.html().getBytes(StandardCharsets.UTF_8);
        } else {
            if (body instanceof Reply reply) {
                status = reply.status;
                body = reply.body;
            }
            bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
