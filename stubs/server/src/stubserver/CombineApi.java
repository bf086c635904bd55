// Stand-in for the shop's API server, used by the start command and the tests.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;

/**
 * The outfit ("combine") endpoints, from data/combines.json: the paged list and one outfit by
 * its address, with its products (from data/products.json) and their sizes and stock.
 */
final class CombineApi {

    private final StubServer server;
    private final JsonObject data;
    private final JsonObject products;
    private final int pageSize;

    CombineApi(StubServer server) {
        this.server = server;
        data = read("combines.json");
        products = read("products.json");
        pageSize = data.get("page_size").getAsInt();
        for (JsonElement c : data.getAsJsonArray("combines")) {
            for (JsonElement group : c.getAsJsonObject().getAsJsonArray("groups")) {
                for (JsonElement id : group.getAsJsonArray()) {
                    if (product(id.getAsInt()) == null) {
                        throw new IllegalStateException("combines.json: no product " + id + " in products.json");
                    }
                }
            }
        }
    }

    void register() {
        // The list first: "index" would also fit the detail's pattern.
        server.route("GET", "1.5/product/combines/index", true, this::list);
        server.route("GET", "1.5/product/combines/{id}", true, this::detail);
    }

    /** page_num (from 1) picks page_size outfits; a page past the end is empty. */
    private Object list(Request req) {
        String lang = server.shop.language(req, "device_lang");
        String base = req.baseUrl();
        JsonArray all = data.getAsJsonArray("combines");
        int page = 1;
        try {
            page = Math.max(1, Integer.parseInt(req.param("page_num").trim()));
        } catch (NullPointerException | NumberFormatException ignored) {
            // No page number or not a number: the first page.
        }
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(all.size(), page * pageSize); i++) {
            JsonObject c = all.get(i).getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("id", c.get("id").getAsInt());
            item.addProperty("name", local(c.get("name"), lang));
            JsonObject image = new JsonObject();
            image.addProperty("url", image(c, base));
            JsonArray images = new JsonArray();
            images.add(image);
            item.add("images", images);
            item.add("link", link("combine", base + "1.5/product/combines/" + c.get("id").getAsInt()));
            items.add(item);
        }
        JsonObject out = base(req);
        out.add("banner", server.data.localize(data.get("banner"), lang, base));
        out.add("combines", items);
        out.addProperty("title", local(data.get("title"), lang));
        return out;
    }

    /** An unknown id answers result false with the reason, as the app expects. */
    private Object detail(Request req) {
        String lang = server.shop.language(req, "device_lang");
        String base = req.baseUrl();
        JsonObject out = base(req);
        JsonObject c = null;
        for (JsonElement e : data.getAsJsonArray("combines")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(req.pathParams.get("id"))) {
                c = e.getAsJsonObject();
            }
        }
        if (c == null) {
            JsonObject error = new JsonObject();
            error.addProperty("error_code", "invalid_combine");
            error.addProperty("error_field", "id");
            error.addProperty("error_message", local(data.getAsJsonObject("texts").get("no_combine"), lang));
            out.getAsJsonArray("errors").add(error);
            out.addProperty("result", false);
            out.addProperty("status", Models.Base.STATUS_FAILED);
            return out;
        }
        JsonArray groups = new JsonArray();
        for (JsonElement group : c.getAsJsonArray("groups")) {
            JsonArray items = new JsonArray();
            group.getAsJsonArray().forEach(id -> items.add(combineProduct(product(id.getAsInt()), lang, base)));
            JsonObject g = new JsonObject();
            g.add("products", items);
            groups.add(g);
        }
        JsonObject combine = new JsonObject();
        combine.add("combines", groups);
        combine.addProperty("description", local(c.get("description"), lang));
        combine.addProperty("image", image(c, base));
        combine.addProperty("title", local(c.get("name"), lang));
        out.add("combine", combine);
        return out;
    }

    /** A product of products.json as the app's ProductCombineModel. */
    private JsonObject combineProduct(JsonObject p, String lang, String base) {
        int id = p.get("id").getAsInt();
        double price = p.get("price").getAsDouble();
        double market = p.get("market").getAsDouble();
        int discount = p.get("cart_discount").getAsInt();
        JsonArray values = new JsonArray();
        int stock = p.getAsJsonArray("sizes").isEmpty() ? p.get("stock").getAsInt() : 0;
        for (JsonElement s : p.getAsJsonArray("sizes")) {
            JsonObject value = new JsonObject();
            value.addProperty("option_value_name", s.getAsJsonArray().get(1).getAsString());
            value.addProperty("product_option_value_id", s.getAsJsonArray().get(0).getAsInt());
            value.addProperty("quantity", s.getAsJsonArray().get(2).getAsInt());
            values.add(value);
            stock += s.getAsJsonArray().get(2).getAsInt();
        }
        JsonObject options = new JsonObject();
        options.add("option_values", values);
        options.addProperty("product_option_id", products.get("option_id").getAsInt());
        JsonObject limit = new JsonObject();
        limit.addProperty("max", stock);
        limit.addProperty("min", 1);
        JsonObject out = new JsonObject();
        out.addProperty("brand_id", 1);
        out.addProperty("default_category_id", p.get("category_id").getAsInt());
        out.addProperty("discount_percent", discount);
        out.addProperty("discount_price_float", price * (100 - discount) / 100);
        out.addProperty("ga_cart_discount", discount);
        out.addProperty("image", base + "images/products/" + id + "-1-full.jpg");
        out.addProperty("instock", stock > 0);
        out.add("link", link("product", base + "1.5/product/" + id));
        out.addProperty("manufacturer_id", 1);
        out.addProperty("name", local(p.get("name"), lang));
        out.add("options", options);
        out.addProperty("price", price(price));
        out.addProperty("price_float", price);
        out.addProperty("price_market", market > 0 ? price(market) : "");
        out.addProperty("product_id", id);
        out.addProperty("quantity", stock);
        out.add("quantity_limit", limit);
        out.addProperty("variety_id", String.valueOf(id));
        out.addProperty("variety_name", local(p.get("color"), lang));
        out.addProperty("variety_name_tr", local(p.get("color"), "tr"));
        return out;
    }

    // Helpers

    private JsonObject product(int id) {
        for (JsonElement e : products.getAsJsonArray("products")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String image(JsonObject combine, String base) {
        return base + "images/combines/" + combine.get("id").getAsInt() + ".jpg";
    }

    private String local(JsonElement value, String lang) {
        return server.data.localize(value, lang, "").getAsString();
    }

    private static String price(double value) {
        return String.format(Locale.ROOT, "%.2f TL", value);
    }

    private static JsonObject link(String type, String path) {
        JsonObject link = new JsonObject();
        link.addProperty("path", path);
        link.addProperty("type", type);
        return link;
    }

    private static JsonObject base(Request req) {
        JsonObject out = new JsonObject();
        out.addProperty("result", true);
        out.addProperty("status", Models.Base.STATUS_OK);
        out.add("success", new JsonArray());
        out.add("errors", new JsonArray());
        out.addProperty("customer_id", req.session.customerId);
        return out;
    }

    private JsonObject read(String name) {
        try (Reader reader = Files.newBufferedReader(server.data.dir.resolve(name), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + name, e);
        }
    }
}
