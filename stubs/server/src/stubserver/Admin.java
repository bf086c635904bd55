// Stand-in for the shop's API server, used by the start command and the tests.
package stubserver;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Test controls under /_admin: adjust settings (force update, flags), read what devices sent,
 * and reset the server's state.
 */
final class Admin {

    private final StubServer server;

    Admin(StubServer server) {
        this.server = server;
    }

    void register() {
        server.route("GET", "_admin/settings", false, req -> settingsView());
        server.route("POST", "_admin/settings", false, this::adjust);
        server.route("GET", "_admin/devices", false, req -> server.sessions.describeDevices());
        server.route("POST", "_admin/reset", false, req -> {
            server.reset();
            return settingsView();
        });
    }

    /** Form or query fields named after adjustable settings, e.g. min_app_version=99.0. */
    private Object adjust(Request req) {
        Map<String, List<String>> fields = req.allParams();
        if (fields.isEmpty()) {
            return StubServer.Reply.error(400, "Send one or more of " + ShopApi.ADJUSTABLE);
        }
        for (Map.Entry<String, List<String>> field : fields.entrySet()) {
            try {
                server.shop.adjust(field.getKey(), field.getValue().get(0));
            } catch (IllegalArgumentException e) {
                return StubServer.Reply.error(400, e.getMessage());
            }
        }
        return settingsView();
    }

    private Object settingsView() {
        Map<String, Object> view = new LinkedHashMap<>();
        var settings = server.shop.effectiveSettings();
        for (String name : ShopApi.ADJUSTABLE) {
            view.put(name, settings.get(name));
        }
        return view;
    }
}
