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
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The product endpoints, from data/products.json: the paged product list with its filters and
 * sorts, product detail, the session's cart and the logged-in customer's favourites.
 */
final class ProductApi {

    private final StubServer server;
    private final JsonObject data;
    private final int pageSize;
    /** Favourite product ids per customer id, in the order they were added. */
    private final Map<Integer, Set<Integer>> favorites = new ConcurrentHashMap<>();
    /** The cart of each session id. */
    private final Map<String, Cart> carts = new ConcurrentHashMap<>();

    ProductApi(StubServer server) {
        this.server = server;
        try (Reader reader = Files.newBufferedReader(server.data.dir.resolve("products.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read products.json", e);
        }
        pageSize = data.get("page_size").getAsInt();
    }

    void register() {
        server.route("GET", "1.5/product/products", true, this::products);
        server.route("GET", "1.5/product/{id}", true, this::detail);
        server.route("GET", "1.5/cart", true, req -> cart(req).response(this, req));
        server.route("POST", "1.5/cart", true, this::addToCart);
        // The cart page the cart answer links, for the session of the web view's cookie.
        server.route("GET", "cart", true, req -> cart(req).page(this, req));
        server.route("POST", "1.5/product/favorites/add", true, req -> favorite(req, true));
        server.route("POST", "1.5/product/favorites/remove", true, req -> favorite(req, false));
    }

    // Endpoints

    /** Filters and sort from the query (values comma-separated), favorites=1 for the favourites. */
    private Object products(Request req) {
        String lang = lang(req);
        int customer = req.session.memberId();
        boolean favoritesOnly = "1".equals(req.param("favorites"));
        JsonObject out = base(customer);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            if (matches(p, req, lang) && (!favoritesOnly || favoritesOf(customer).contains(id(p)))) {
                found.add(p);
            }
        }
        sort(found, req.param("sort"), favoritesOnly ? new ArrayList<>(favoritesOf(customer)) : null);
        int page = Math.max(1, intParam(req, "page_num", 1));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(found.size(), page * pageSize); i++) {
            JsonObject item = new JsonObject();
            item.addProperty("item_type", "product");
            item.addProperty("content_ratio", 1.0);
            item.add("product", listProduct(found.get(i), lang, req.baseUrl()));
            items.add(item);
        }
        out.add("items", items);
        out.addProperty("products_count", found.size());
        out.add("sub_pages", new JsonObject());
        String title = favoritesOnly ? "favorites_title" : req.param("keyword") != null ? "search_title" : "products_title";
        out.addProperty("title", text(title, lang));
        out.add("filters", filters(req, lang));
        out.add("filters_sort", sorts(req, lang));
        // A guest's favourites: the list's shape, empty, with the login-required status.
        return favoritesOnly && customer == 0 ? loginRequired(out, lang) : out;
    }

    private Object detail(Request req) {
        String lang = lang(req);
        JsonObject p = product(req.pathParams.get("id"));
        if (p == null) {
            return new StubServer.Reply(404, fail(base(req.session.customerId), "invalid_product", "id", text("no_product", lang)));
        }
        JsonObject out = base(req.session.customerId);
        out.add("product", detailProduct(p, lang, req.baseUrl(), req.session.memberId()));
        return out;
    }

    private Object addToCart(Request req) {
        String lang = lang(req);
        Cart cart = cart(req);
        JsonObject p = product(req.param("product_id"));
        int quantity = Math.max(1, intParam(req, "quantity", 1));
        if (p == null) {
            return cart.response(this, req).fail("invalid_product", "product_id", text("no_product", lang));
        }
        int valueId = intParam(req, "product_option_value_id", -1);
        JsonArray size = size(p, valueId);
        if (!p.getAsJsonArray("sizes").isEmpty() && size == null) {
            return cart.response(this, req).fail("required", "product_option_value_id", text("size_required", lang));
        }
        int stock = size != null ? size.get(2).getAsInt() : p.get("stock").getAsInt();
        String key = id(p) + ":" + (size == null ? "" : valueId);
        if (cart.quantity(key) + quantity > stock) {
            return cart.response(this, req).fail("no_stock", "quantity", text("no_stock", lang));
        }
        cart.add(key, quantity);
        return cart.response(this, req).succeed("added", text("added_to_cart", lang));
    }

    private Object favorite(Request req, boolean add) {
        String lang = lang(req);
        int customer = req.session.memberId();
        JsonObject out = base(customer);
        if (customer == 0) {
            return loginRequired(out, lang);
        }
        JsonObject p = product(req.param("product_id"));
        if (p == null) {
            return fail(out, "invalid_product", "product_id", text("no_product", lang));
        }
        Set<Integer> set = favoritesOf(customer);
        if (add) {
            set.add(id(p));
        } else {
            set.remove(id(p));
        }
        addMessage(out, "success", add ? "favorite_added" : "favorite_removed", "", text(add ? "favorite_added" : "favorite_removed", lang));
        return out;
    }

    // The list

    private boolean matches(JsonObject p, Request req, String lang) {
        String category = req.param("category_id");
        if (category != null && !category.isBlank() && !List.of(category.split(",")).contains(p.get("category_id").getAsString())) {
            return false;
        }
        // product_ids: the photo search's products.
        String ids = req.param("product_ids");
        if (ids != null && !ids.isBlank() && !List.of(ids.split(",")).contains(p.get("id").getAsString())) {
            return false;
        }
        String keyword = req.param("keyword");
        if (keyword != null && !keyword.isBlank()) {
            String k = keyword.trim().toLowerCase(Locale.ROOT);
            boolean hit = local(p.get("name"), lang).toLowerCase(Locale.ROOT).contains(k);
            for (JsonElement w : p.getAsJsonArray("keywords")) {
                hit |= w.getAsString().toLowerCase(Locale.ROOT).contains(k);
            }
            if (!hit) {
                return false;
            }
        }
        String colors = req.param("color");
        if (colors != null && !List.of(colors.split(",")).contains(p.get("color_hex").getAsString().substring(1))) {
            return false;
        }
        String sizes = req.param("size");
        if (sizes != null) {
            boolean any = false;
            for (JsonElement s : p.getAsJsonArray("sizes")) {
                any |= List.of(sizes.split(",")).contains(s.getAsJsonArray().get(1).getAsString());
            }
            if (!any) {
                return false;
            }
        }
        String price = req.param("price");
        if (price != null && price.contains("-")) {
            String[] range = price.split("-");
            double value = p.get("price").getAsDouble();
            return value >= Double.parseDouble(range[0]) && value < Double.parseDouble(range[1]);
        }
        return true;
    }

    /**
     * newest, price_asc, price_desc, discount (largest market-to-price cut first), bestseller (most
     * sold first); without one the favourites keep their order, others the data's.
     */
    private static void sort(List<JsonObject> list, String sort, List<Integer> favoriteOrder) {
        if ("price_asc".equals(sort)) {
            list.sort(Comparator.comparingDouble(p -> p.get("price").getAsDouble()));
        } else if ("price_desc".equals(sort)) {
            list.sort(Comparator.comparingDouble((JsonObject p) -> p.get("price").getAsDouble()).reversed());
        } else if ("newest".equals(sort)) {
            list.sort(Comparator.comparing((JsonObject p) -> p.get("added").getAsString()).reversed());
        } else if ("discount".equals(sort)) {
            list.sort(Comparator.comparingDouble((JsonObject p) -> p.get("market").getAsDouble() > 0
                    ? p.get("market").getAsDouble() - p.get("price").getAsDouble() : 0).reversed());
        } else if ("bestseller".equals(sort)) {
            list.sort(Comparator.comparingInt((JsonObject p) -> p.get("sold").getAsInt()).reversed());
        } else if (favoriteOrder != null) {
            list.sort(Comparator.comparingInt(p -> favoriteOrder.indexOf(id(p))));
        }
    }

    /** Colour, size and price groups over the whole data set. */
    private JsonArray filters(Request req, String lang) {
        Map<String, String> colors = new LinkedHashMap<>();
        Set<String> sizes = new LinkedHashSet<>();
        for (JsonElement e : data.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            colors.putIfAbsent(p.get("color_hex").getAsString().substring(1), local(p.get("color"), lang));
            p.getAsJsonArray("sizes").forEach(s -> sizes.add(s.getAsJsonArray().get(1).getAsString()));
        }
        JsonArray out = new JsonArray();
        JsonArray colorItems = new JsonArray();
        colors.forEach((hex, name) -> colorItems.add(filterItem(colorItems.size() + 1, hex, name)));
        out.add(filterGroup("color", text("filter_color", lang), "multi_choice", colorItems));
        JsonArray sizeItems = new JsonArray();
        sizes.forEach(s -> sizeItems.add(filterItem(sizeItems.size() + 1, s, s)));
        out.add(filterGroup("size", text("filter_size", lang), "multi_choice", sizeItems));
        JsonArray priceItems = new JsonArray();
        for (JsonElement r : data.getAsJsonArray("price_ranges")) {
            JsonObject range = r.getAsJsonObject();
            priceItems.add(filterItem(priceItems.size() + 1, range.get("value").getAsString(), range.get("label").getAsString()));
        }
        out.add(filterGroup("price", text("filter_price", lang), "single_choice", priceItems));
        return out;
    }

    private JsonObject sorts(Request req, String lang) {
        JsonArray items = new JsonArray();
        for (String s : List.of("newest", "price_asc", "price_desc")) {
            items.add(filterItem(items.size() + 1, s, text("sort_" + s, lang)));
        }
        return filterGroup("sort", text("sort_label", lang), "single_choice", items);
    }

    private static JsonObject filterGroup(String key, String label, String type, JsonArray items) {
        JsonObject group = new JsonObject();
        group.addProperty("key", key);
        group.addProperty("label", label);
        group.addProperty("type", type);
        group.add("items", items);
        return group;
    }

    private static JsonObject filterItem(int row, String parameter, String value) {
        JsonObject item = new JsonObject();
        item.addProperty("row_id", row);
        item.addProperty("total", 0);
        item.addProperty("url_parameter", parameter);
        item.addProperty("value", value);
        item.addProperty("value_tr", value);
        return item;
    }

    /** The list row's product (the app's utils.ProductModel). */
    private JsonObject listProduct(JsonObject p, String lang, String base) {
        JsonObject out = new JsonObject();
        out.addProperty("product_id", id(p));
        out.addProperty("name", local(p.get("name"), lang) + " - " + local(p.get("color"), lang));
        out.addProperty("price", price(p.get("price").getAsDouble()));
        out.addProperty("price_float", p.get("price").getAsDouble());
        out.addProperty("price_market", price(p.get("market").getAsDouble()));
        out.addProperty("instock", stock(p) > 0);
        out.addProperty("quantity", stock(p));
        out.addProperty("color_hex", p.get("color_hex").getAsString());
        out.addProperty("default_category_id", p.get("category_id").getAsInt());
        out.add("link", link("product", base + "1.5/product/" + id(p)));
        JsonObject images = new JsonObject();
        images.addProperty("ratio", 0.65);
        images.addProperty("width", 650);
        images.addProperty("height", 1000);
        JsonArray imageItems = new JsonArray();
        for (String url : images(p, base, "full")) {
            JsonObject image = new JsonObject();
            image.addProperty("image", url);
            image.addProperty("is_default", imageItems.isEmpty());
            imageItems.add(image);
        }
        images.add("items", imageItems);
        out.add("images", images);
        JsonArray badges = new JsonArray();
        int discount = p.get("cart_discount").getAsInt();
        if (discount > 0) {
            JsonObject badge = badge("bc", "discount", text("discount_title", lang) + " %" + discount);
            badge.addProperty("price", price(p.get("price").getAsDouble() * (100 - discount) / 100));
            badges.add(badge);
        }
        if (p.has("badge")) {
            JsonObject badge = badge("lt", "image", p.get("badge").getAsString());
            badge.addProperty("image", base + "images/badges/" + p.get("badge").getAsString() + ".png");
            badges.add(badge);
        }
        out.add("badges", badges);
        return out;
    }

    private static JsonObject badge(String position, String type, String title) {
        JsonObject badge = new JsonObject();
        badge.addProperty("position", position);
        badge.addProperty("type", type);
        badge.addProperty("title", title);
        badge.addProperty("is_visible", true);
        badge.addProperty("image", "");
        badge.addProperty("price", "");
        return badge;
    }

    // Detail

    /** The detail's product (the app's ProductModelResponse). */
    private JsonObject detailProduct(JsonObject p, String lang, String base, int customer) {
        JsonObject out = new JsonObject();
        String name = local(p.get("name"), lang);
        double price = p.get("price").getAsDouble();
        out.addProperty("product_id", id(p));
        out.addProperty("name", name);
        out.addProperty("title", name);
        out.addProperty("keyword", p.get("group").getAsString());
        out.addProperty("description", name + ", " + local(p.get("color"), lang) + ".");
        out.addProperty("price", price(price));
        out.addProperty("price_float", price);
        out.addProperty("price_market", price(p.get("market").getAsDouble()));
        out.addProperty("instock", stock(p) > 0);
        out.addProperty("quantity", stock(p));
        out.addProperty("brand_id", 1);
        out.addProperty("manufacturer_id", 1);
        out.addProperty("default_category_id", p.get("category_id").getAsInt());
        out.addProperty("discount", p.get("cart_discount").getAsInt());
        out.addProperty("ga_cart_discount", p.get("cart_discount").getAsInt());
        out.addProperty("variety_id", id(p));
        out.addProperty("variety_name", local(p.get("color"), lang));
        out.addProperty("variety_name_tr", local(p.get("color"), "tr"));
        out.addProperty("size_chart_link", data.get("size_chart").getAsString().replace(DataSet.BASE_PLACEHOLDER, base));
        out.addProperty("size_chart_link_inch", data.get("size_chart_inch").getAsString().replace(DataSet.BASE_PLACEHOLDER, base));
        JsonArray images = new JsonArray();
        List<String> full = images(p, base, "full");
        List<String> thumbs = images(p, base, "thumb");
        for (int i = 0; i < full.size(); i++) {
            JsonObject image = new JsonObject();
            image.addProperty("full", full.get(i));
            image.addProperty("thumb", thumbs.get(i));
            images.add(image);
        }
        out.add("images", images);
        int discount = p.get("cart_discount").getAsInt();
        if (discount > 0) {
            JsonObject cartDiscount = new JsonObject();
            cartDiscount.addProperty("discount_percent", discount);
            cartDiscount.addProperty("discount_price", price(price * (100 - discount) / 100));
            cartDiscount.addProperty("discount_price_float", price * (100 - discount) / 100);
            cartDiscount.addProperty("title", text("discount_title", lang) + " %" + discount);
            out.add("cart_discount", cartDiscount);
        }
        JsonArray values = new JsonArray();
        for (JsonElement s : p.getAsJsonArray("sizes")) {
            JsonObject value = new JsonObject();
            value.addProperty("product_option_value_id", s.getAsJsonArray().get(0).getAsInt());
            value.addProperty("option_value_name", s.getAsJsonArray().get(1).getAsString());
            value.addProperty("quantity", s.getAsJsonArray().get(2).getAsInt());
            values.add(value);
        }
        JsonObject options = new JsonObject();
        options.addProperty("product_option_id", data.get("option_id").getAsInt());
        options.add("option_values", values);
        out.add("options", options);
        JsonArray similar = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("products")) {
            JsonObject other = e.getAsJsonObject();
            if (other.get("group").equals(p.get("group"))) {
                JsonObject item = new JsonObject();
                item.addProperty("color_hex", other.get("color_hex").getAsString());
                item.addProperty("name", local(other.get("color"), lang));
                item.addProperty("image", images(other, base, "thumb").get(0));
                item.add("link", link("product", base + "1.5/product/" + id(other)));
                similar.add(item);
            }
        }
        out.add("similar_products", similar);
        JsonArray attributes = new JsonArray();
        p.getAsJsonObject("attributes").entrySet().forEach(a -> {
            JsonObject attribute = new JsonObject();
            attribute.addProperty("attribute_name", a.getKey());
            JsonObject value = new JsonObject();
            value.addProperty("attribute_value_name", a.getValue().getAsString());
            value.addProperty("description", "");
            JsonArray attributeValues = new JsonArray();
            attributeValues.add(value);
            attribute.add("attribute_values", attributeValues);
            attributes.add(attribute);
        });
        out.add("attributes", attributes);
        JsonObject modelSizes = new JsonObject();
        modelSizes.add("model_sizes_attributes", server.data.localize(data.get("model_sizes"), lang, base));
        out.add("model_sizes", modelSizes);
        JsonObject dates = new JsonObject();
        dates.addProperty("date_start", LocalDate.now().plusDays(2).toString());
        dates.addProperty("date_end", LocalDate.now().plusDays(5).toString());
        JsonObject deliveryDates = new JsonObject();
        deliveryDates.add("delivery_dates_attributes", dates);
        out.add("delivery_dates", deliveryDates);
        out.add("return_rules", server.data.localize(data.get("return_rules"), lang, base));
        out.add("product_review", review(p, lang));
        JsonArray related = new JsonArray();
        for (JsonElement r : p.getAsJsonArray("related")) {
            JsonObject other = product(r.getAsString());
            JsonObject item = new JsonObject();
            item.addProperty("name", local(other.get("name"), lang));
            item.addProperty("image", images(other, base, "thumb").get(0));
            item.addProperty("price", price(other.get("price").getAsDouble()));
            item.addProperty("price_market", price(other.get("market").getAsDouble()));
            item.add("link", link("product", base + "1.5/product/" + id(other)));
            related.add(item);
        }
        out.add("related_products", related);
        JsonObject favorite = new JsonObject();
        favorite.addProperty("is_my_favorite", customer != 0 && favoritesOf(customer).contains(id(p)));
        out.add("favorites", favorite);
        return out;
    }

    private JsonObject review(JsonObject p, String lang) {
        JsonArray comments = new JsonArray();
        double total = 0;
        for (JsonElement c : p.getAsJsonArray("comments")) {
            JsonArray fields = c.getAsJsonArray();
            JsonObject comment = new JsonObject();
            comment.addProperty("customer_name", fields.get(0).getAsString());
            comment.addProperty("selected_stars", fields.get(1).getAsInt());
            comment.addProperty("comment_date", fields.get(2).getAsString());
            comment.addProperty("comment", fields.get(3).getAsString());
            comments.add(comment);
            total += fields.get(1).getAsInt();
        }
        double average = comments.isEmpty() ? 0 : Math.round(total / comments.size() * 10) / 10.0;
        JsonObject review = new JsonObject();
        review.add("comments", comments);
        review.addProperty("comments_count", comments.size());
        review.addProperty("comments_label", comments.size() + " " + text("comments", lang));
        review.addProperty("label", text("reviews", lang));
        review.addProperty("avarage_score", average);
        review.addProperty("avarage_score_label", text("average", lang));
        review.addProperty("selected_stars", (int) Math.round(average));
        return review;
    }

    // The cart

    /** A session's cart: quantity per "product id:option value id", in the order first added. */
    static final class Cart {
        private final Map<String, Integer> lines = new LinkedHashMap<>();

        synchronized int quantity(String key) {
            return lines.getOrDefault(key, 0);
        }

        synchronized void add(String key, int quantity) {
            lines.merge(key, quantity, Integer::sum);
        }

        synchronized int totalQuantity() {
            return lines.values().stream().mapToInt(Integer::intValue).sum();
        }

        /** The app's CartResponse for this cart. */
        synchronized CartResponse response(ProductApi api, Request req) {
            String lang = api.lang(req);
            String base = req.baseUrl();
            CartResponse out = new CartResponse();
            out.customer_id = req.session.customerId;
            double total = 0;
            for (Map.Entry<String, Integer> line : lines.entrySet()) {
                String[] key = line.getKey().split(":", -1);
                JsonObject p = api.product(key[0]);
                double price = p.get("price").getAsDouble() * (100 - p.get("cart_discount").getAsInt()) / 100;
                total += price * line.getValue();
                JsonObject item = new JsonObject();
                item.addProperty("product_id", id(p));
                item.addProperty("cart_key", line.getKey());
                item.addProperty("name", api.local(p.get("name"), lang));
                item.addProperty("price", price(price));
                item.addProperty("price_float", price);
                item.addProperty("quantity_in_cart", line.getValue());
                item.addProperty("image", api.images(p, base, "thumb").get(0));
                item.addProperty("instock", true);
                item.add("link", link("product", base + "1.5/product/" + id(p)));
                out.products.add(item);
            }
            out.cart_total = price(total);
            out.cart_total_float = total;
            out.total_quantity_in_cart = totalQuantity();
            out.link = link("webview", base + "cart");
            return out;
        }

        /** The cart page: each line's product, size and quantity, and the total. */
        WebPages.Page page(ProductApi api, Request req) {
            String lang = api.lang(req);
            CartResponse cart = response(api, req);
            StringBuilder html = new StringBuilder("<html><body><h1>").append(WebPages.escape(api.text("cart_title", lang)))
                    .append("</h1><ul>");
            for (JsonObject item : cart.products) {
                String[] key = item.get("cart_key").getAsString().split(":", -1);
                String line = item.get("name").getAsString();
                JsonArray size = key[1].isEmpty() ? null : size(api.product(key[0]), Integer.parseInt(key[1]));
                if (size != null) {
                    line += ", " + size.get(1).getAsString();
                }
                html.append("<li>").append(WebPages.escape(line + " x " + item.get("quantity_in_cart").getAsInt())).append("</li>");
            }
            String total = cart.products.isEmpty() ? api.text("cart_empty", lang) : api.text("cart_total", lang) + ": " + cart.cart_total;
            return new WebPages.Page(200, html.append("</ul><p>").append(WebPages.escape(total)).append("</p></body></html>").toString());
        }
    }

    static final class CartResponse extends Models.Base {
        public String cart_total;
        public double cart_total_float;
        public int customer_id;
        public JsonObject link;
        public List<JsonObject> products = new ArrayList<>();
        public int total_quantity_in_cart;
    }

    Cart cart(Request req) {
        return carts.computeIfAbsent(req.session.id, id -> new Cart());
    }

    // Helpers

    String lang(Request req) {
        return server.shop.language(req, "device_lang");
    }

    private Set<Integer> favoritesOf(int customer) {
        return favorites.computeIfAbsent(customer, c -> java.util.Collections.synchronizedSet(new LinkedHashSet<>()));
    }

    JsonObject product(String id) {
        for (JsonElement e : data.getAsJsonArray("products")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static int id(JsonObject p) {
        return p.get("id").getAsInt();
    }

    /** The size [option value id, name, stock] with this option value id; null when none has it. */
    private static JsonArray size(JsonObject p, int valueId) {
        for (JsonElement s : p.getAsJsonArray("sizes")) {
            if (s.getAsJsonArray().get(0).getAsInt() == valueId) {
                return s.getAsJsonArray();
            }
        }
        return null;
    }

    /** Stock: the sizes' total, or the product's own for one without sizes. */
    private static int stock(JsonObject p) {
        if (p.getAsJsonArray("sizes").isEmpty()) {
            return p.get("stock").getAsInt();
        }
        int total = 0;
        for (JsonElement s : p.getAsJsonArray("sizes")) {
            total += s.getAsJsonArray().get(2).getAsInt();
        }
        return total;
    }

    private List<String> images(JsonObject p, String base, String kind) {
        List<String> urls = new ArrayList<>();
        for (int i = 1; i <= p.get("images").getAsInt(); i++) {
            urls.add(base + "images/products/" + id(p) + "-" + i + "-" + kind + ".jpg");
        }
        return urls;
    }

    String local(JsonElement value, String lang) {
        return server.data.localize(value, lang, "").getAsString();
    }

    String text(String key, String lang) {
        return local(data.getAsJsonObject("texts").get(key), lang);
    }

    static String price(double value) {
        return String.format(Locale.ROOT, "%.2f TL", value);
    }

    private static JsonObject link(String type, String path) {
        JsonObject link = new JsonObject();
        link.addProperty("type", type);
        link.addProperty("path", path);
        return link;
    }

    private static int intParam(Request req, String name, int fallback) {
        try {
            String value = req.param(name);
            return value == null ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static JsonObject base(int customer) {
        JsonObject out = new JsonObject();
        out.addProperty("result", true);
        out.addProperty("status", Models.Base.STATUS_OK);
        out.add("success", new JsonArray());
        out.add("errors", new JsonArray());
        out.addProperty("customer_id", customer);
        return out;
    }

    private JsonObject loginRequired(JsonObject out, String lang) {
        fail(out, "login_required", "", text("login_required", lang));
        out.addProperty("status", Models.Base.STATUS_LOGIN_REQUIRED);
        return out;
    }

    private static JsonObject fail(JsonObject out, String code, String field, String message) {
        out.addProperty("result", false);
        out.addProperty("status", Models.Base.STATUS_FAILED);
        addMessage(out, "errors", code, field, message);
        return out;
    }

    private static void addMessage(JsonObject out, String kind, String code, String field, String message) {
        JsonObject item = new JsonObject();
        item.addProperty(kind.equals("errors") ? "error_code" : "success_code", code);
        if (kind.equals("errors")) {
            item.addProperty("error_field", field);
        }
        item.addProperty(kind.equals("errors") ? "error_message" : "success_message", message);
        out.getAsJsonArray(kind).add(item);
    }
}
