// Stand-in for the shop's API server, used by the start command and the tests.
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * One parsed request: path without the leading slash, query and form fields with repeated names
 * kept in order, headers and cookies.
 */
final class Request {

    final String method;
    final String path;
    final Map<String, List<String>> query;
    final Map<String, List<String>> form;
    final Map<String, String> pathParams = new LinkedHashMap<>();
    /** The raw body, for multipart uploads. */
    final byte[] body;
    private final HttpExchange exchange;
    private final String fallbackBaseUrl;

    /** Set by the server for routes that keep a session. */
    Sessions.Session session;

    Request(HttpExchange exchange, String fallbackBaseUrl) throws IOException {
        this.exchange = exchange;
        this.fallbackBaseUrl = fallbackBaseUrl;
        method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
        String uriPath = exchange.getRequestURI().getPath();
        path = uriPath.startsWith("/") ? uriPath.substring(1) : uriPath;
        String rawQuery = exchange.getRequestURI().getRawQuery();
        query = parse(rawQuery);
        body = exchange.getRequestBody().readAllBytes();
        String type = header("Content-Type");
        if (type != null && type.toLowerCase(Locale.ROOT).startsWith("application/x-www-form-urlencoded")) {
            form = parse(new String(body, StandardCharsets.UTF_8));
        } else {
            form = Collections.emptyMap();
        }
    }

    /** First value of a query or form field, query first; null when absent. */
    String param(String name) {
        List<String> values = params(name);
        return values.isEmpty() ? null : values.get(0);
    }

    /** First non-blank value of the first of these names that has one; null when none does. */
    String firstParam(String... names) {
        for (String name : names) {
            String value = param(name);
            if (value != null && !value.isBlank()) {
                return value.trim();
            }
        }
        return null;
    }

    List<String> params(String name) {
        List<String> values = new ArrayList<>(query.getOrDefault(name, List.of()));
        values.addAll(form.getOrDefault(name, List.of()));
        return values;
    }

    /** Query and form fields together, in the order they came. */
    Map<String, List<String>> allParams() {
        Map<String, List<String>> all = new LinkedHashMap<>();
        query.forEach((k, v) -> all.computeIfAbsent(k, x -> new ArrayList<>()).addAll(v));
        form.forEach((k, v) -> all.computeIfAbsent(k, x -> new ArrayList<>()).addAll(v));
        return all;
    }

    String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    String cookie(String name) {
        List<String> headers = exchange.getRequestHeaders().get("Cookie");
        if (headers == null) {
            return null;
        }
        for (String header : headers) {
            for (String pair : header.split(";")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).trim().equals(name)) {
                    return pair.substring(eq + 1).trim();
                }
            }
        }
        return null;
    }

    /** The address the client used to reach this server, ending in "/". */
    String baseUrl() {
        String host = header("Host");
        return host == null || host.isBlank() ? fallbackBaseUrl : "http://" + host + "/";
    }

    static Map<String, List<String>> parse(String encoded) {
        Map<String, List<String>> fields = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return fields;
        }
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            fields.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
        return fields;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
}
