// Stand-in for the shop's API server, used by the start command and the tests.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import javax.imageio.ImageIO;

/**
 * Search: suggestions for typed text (the categories and products whose names hold it) and the
 * photo search (the products whose colour is nearest the uploaded image's average colour).
 */
final class SearchApi {

    /** Most suggestions one answer carries. */
    private static final int MAX_SUGGESTIONS = 8;

    private final StubServer server;
    private final JsonObject products;

    SearchApi(StubServer server) {
        this.server = server;
        try (Reader reader = Files.newBufferedReader(server.data.dir.resolve("products.json"), StandardCharsets.UTF_8)) {
            products = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read products.json", e);
        }
    }

    void register() {
        server.route("POST", "1.5/product/autocomplete", true, this::autocomplete);
        server.route("POST", "1.5/product/photoSearch", true, this::photoSearch);
    }

    static final class Insight {
        public boolean require_login;
        public Models.Link rest_link;
        public String value;
    }

    static final class AutoCompleteResponse extends Models.Base {
        public List<Insight> insights = new ArrayList<>();
    }

    static final class ImageSearchResponse extends Models.Base {
        public String product_ids;
        public String photo_class;
    }

    /** keyword: at least two letters; categories come first, then products, by name. */
    private Object autocomplete(Request req) {
        String lang = server.shop.language(req, "device_lang");
        AutoCompleteResponse out = new AutoCompleteResponse();
        String keyword = req.firstParam("keyword");
        if (keyword == null || keyword.length() < 2) {
            out.fail("required", "keyword", server.data.message("required_field", lang));
            return out;
        }
        Locale locale = Locale.forLanguageTag(lang);
        String k = keyword.toLowerCase(locale);
        String base = req.baseUrl();
        Models.IndexResponse index = server.shop.buildIndex(lang, base);
        List<Models.CategoryItem> categories = index.category == null ? List.of() : index.category.category_items;
        for (Models.CategoryItem item : categories) {
            for (Models.CategoryChild child : item.childs) {
                if (child.name.toLowerCase(locale).contains(k)) {
                    out.insights.add(insight(child.name, child.link.type, child.link.path));
                }
            }
        }
        for (JsonElement e : products.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            String name = local(p.get("name"), lang);
            if (name.toLowerCase(locale).contains(k)) {
                out.insights.add(insight(name, "product", base + "1.5/product/" + p.get("id").getAsInt()));
            }
        }
        if (out.insights.size() > MAX_SUGGESTIONS) {
            out.insights = new ArrayList<>(out.insights.subList(0, MAX_SUGGESTIONS));
        }
        return out;
    }

    /**
     * The multipart part "image": its average colour picks the nearest product colour; the answer
     * names that colour (photo_class) and its products' ids, comma-separated.
     */
    private Object photoSearch(Request req) throws IOException {
        String lang = server.shop.language(req, "device_lang");
        ImageSearchResponse out = new ImageSearchResponse();
        byte[] upload = part(req, "image");
        BufferedImage image = upload == null ? null : ImageIO.read(new ByteArrayInputStream(upload));
        if (image == null) {
            out.fail("invalid_image", "image", server.data.message("required_field", lang));
            return out;
        }
        long r = 0, g = 0, b = 0;
        int count = image.getWidth() * image.getHeight();
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int rgb = image.getRGB(x, y);
                r += (rgb >> 16) & 0xff;
                g += (rgb >> 8) & 0xff;
                b += rgb & 0xff;
            }
        }
        int[] average = {(int) (r / count), (int) (g / count), (int) (b / count)};
        String nearest = null;
        long best = Long.MAX_VALUE;
        for (JsonElement e : products.getAsJsonArray("products")) {
            String hex = e.getAsJsonObject().get("color_hex").getAsString();
            long d = distance(average, Integer.parseInt(hex.substring(1), 16));
            if (d < best) {
                best = d;
                nearest = hex;
            }
        }
        List<String> ids = new ArrayList<>();
        for (JsonElement e : products.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("color_hex").getAsString().equals(nearest)) {
                ids.add(p.get("id").getAsString());
                out.photo_class = local(p.get("color"), lang);
            }
        }
        out.product_ids = String.join(",", ids);
        return out;
    }

    private static long distance(int[] rgb, int color) {
        long dr = rgb[0] - ((color >> 16) & 0xff);
        long dg = rgb[1] - ((color >> 8) & 0xff);
        long db = rgb[2] - (color & 0xff);
        return dr * dr + dg * dg + db * db;
    }

    private static Insight insight(String value, String type, String path) {
        Insight insight = new Insight();
        insight.value = value;
        insight.rest_link = new Models.Link();
        insight.rest_link.type = type;
        insight.rest_link.path = path;
        return insight;
    }

    private String local(JsonElement value, String lang) {
        return server.data.localize(value, lang, "").getAsString();
    }

    /** The bytes of the named part of a multipart/form-data body; null when it has none. */
    private static byte[] part(Request req, String name) {
        String type = req.header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            return null;
        }
        String boundary = "--" + type.substring(at + 9).replace("\"", "").split(";")[0].trim();
        String body = new String(req.body, StandardCharsets.ISO_8859_1);
        for (String section : body.split(java.util.regex.Pattern.quote(boundary))) {
            int headersEnd = section.indexOf("\r\n\r\n");
            if (headersEnd < 0 || !section.substring(0, headersEnd).contains("name=\"" + name + "\"")) {
                continue;
            }
            String content = section.substring(headersEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            return content.getBytes(StandardCharsets.ISO_8859_1);
        }
        return null;
    }
}
