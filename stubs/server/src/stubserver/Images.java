// Stand-in for the shop's API server, used by the start command and the tests.
package stubserver;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;
import javax.imageio.ImageIO;

/**
 * The pictures the answers and data name (images/<kind>/<name>): each a small PNG of one plain
 * colour, whatever the name's extension. A product's pictures take the product's colour_hex.
 */
final class Images {

    /** A PNG reply. */
    record Png(byte[] bytes) {
    }

    /** The colour of each kind, or of one name within a kind ("size-chart/cm.png"). */
    private static final Map<String, String> COLORS = Map.of(
            "size-chart/cm.png", "#1E88E5",
            "size-chart/inch.png", "#FB8C00",
            "banners", "#BDBDBD",
            "campaigns", "#CFD8DC",
            "categories", "#D7CCC8",
            "search", "#E0E0E0",
            "combines", "#B0BEC5",
            "icons", "#616161",
            "badges", "#424242");

    private final StubServer server;
    private final ProductApi products;

    Images(StubServer server, ProductApi products) {
        this.server = server;
        this.products = products;
    }

    void register() {
        server.route("GET", "images/{kind}/{name}", false, this::image);
    }

    /** "products/101-1-full.jpg" in product 101's colour; other kinds in their own. */
    private Object image(Request req) throws IOException {
        String kind = req.pathParams.get("kind");
        String name = req.pathParams.get("name");
        String color;
        if (kind.equals("products")) {
            var p = products.product(name.split("-")[0]);
            color = p == null ? null : p.get("color_hex").getAsString();
        } else {
            color = COLORS.getOrDefault(kind + "/" + name, COLORS.get(kind));
        }
        if (color == null) {
            return StubServer.Reply.error(404, "No such image: /" + req.path);
        }
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.decode(color).getRGB();
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return new Png(out.toByteArray());
    }
}
