// Stand-in for the shop's API server, used by the start command and the tests.
package stubserver;

/** Test controls under /_admin: read what devices sent. */
final class Admin {

    private final StubServer server;

    Admin(StubServer server) {
        this.server = server;
    }

    void register() {
        server.route("GET", "_admin/devices", false, req -> server.sessions.describeDevices());
    }
}
