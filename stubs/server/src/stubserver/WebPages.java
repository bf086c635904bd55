// Stand-in for the shop's web pages that the app's web view opens (pages/<name>/).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The shop's web pages from data/pages.json, as HTML in the language the browser asks for. */
final class WebPages {

    /** An HTML reply. */
    record Page(int status, String html) {
    }

    private final StubServer server;
    private final JsonObject pages;

    WebPages(StubServer server) {
        this.server = server;
        try (Reader reader = Files.newBufferedReader(server.data.dir.resolve("pages.json"), StandardCharsets.UTF_8)) {
            pages = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read pages.json", e);
        }
    }

    void register() {
        server.route("GET", "pages/{name}", false, this::page);
        // The app asks for pages with a trailing slash.
        server.route("GET", "pages/{name}/{rest}", false, this::page);
    }

    private Object page(Request req) {
        String name = req.pathParams.get("name");
        JsonElement found = name.startsWith("_") ? null : pages.get(name);
        if (found == null) {
            return new Page(404, "<html><body><h1>Not found</h1></body></html>");
        }
        String lang = req.header("Accept-Language");
        JsonObject page = server.data.localize(found, lang, req.baseUrl()).getAsJsonObject();
        StringBuilder html = new StringBuilder("<html><head><title>").append(escape(page.get("title").getAsString()))
                .append("</title></head><body><h1>").append(escape(page.get("title").getAsString()))
                .append("</h1><p>").append(escape(page.get("text").getAsString())).append("</p><ul>");
        for (JsonElement e : page.getAsJsonArray("links")) {
            JsonObject link = e.getAsJsonObject();
            html.append("<li><a href=\"").append(escape(link.get("href").getAsString())).append("\">")
                    .append(escape(link.get("text").getAsString())).append("</a></li>");
        }
        return new Page(200, html.append("</ul></body></html>").toString());
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
