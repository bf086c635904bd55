// Stand-in for the shop's API server, used by the start command and the tests.
package stubserver;

import java.security.SecureRandom;
import java.time.Instant;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Sessions, keyed by the session cookie, and devices, keyed by the uniqueId the app sends with
 * its settings calls.
 */
final class Sessions {

    /** The cookie that carries the session id; the app's cookie jar sends it back. */
    static final String COOKIE = "sid";

    static final class Session {
        final String id;
        /** Language last asked for explicitly (device_lang, app_langcode); null until then. */
        volatile String language;
        /** Country chosen through settings/update or sent with settings; null until then. */
        volatile Integer countryId;
        volatile String uniqueId;
        /** 0 for a guest, as the app expects when nobody is logged in. */
        volatile int customerId;
        /** True when customerId is a guest's (customer/guest_register) rather than a member's. */
        volatile boolean guest;

        /** The logged-in member's customer id; 0 for a guest or nobody (login needed: status 9). */
        int memberId() {
            return guest ? 0 : customerId;
        }

        Session(String id) {
            this.id = id;
        }
    }

    static final class Device {
        final String uniqueId;
        /** Latest value of each field the device sent to settings or settings/update. */
        final Map<String, String> fields = new TreeMap<>();
        /** Country set by settings/update only; null until the device has chosen one. */
        Integer countryId;
        int updates;
        String updatedAt;

        Device(String uniqueId) {
            this.uniqueId = uniqueId;
        }

        synchronized void record(Map<String, String> sent) {
            fields.putAll(sent);
            updatedAt = Instant.now().toString();
        }

        synchronized String field(String name) {
            return fields.get(name);
        }

        synchronized Map<String, Object> describe() {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("uniqueId", uniqueId);
            out.put("country_id", countryId);
            out.put("updates", updates);
            out.put("updated_at", updatedAt);
            out.put("fields", new TreeMap<>(fields));
            return out;
        }
    }

    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Map<String, Device> devices = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    /** The session the cookie names, or null when there is none or it is unknown. */
    Session find(String id) {
        return id == null ? null : sessions.get(id);
    }

    Session create() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder id = new StringBuilder();
        for (byte b : bytes) {
            id.append(String.format("%02x", b & 0xff));
        }
        Session session = new Session(id.toString());
        sessions.put(session.id, session);
        return session;
    }

    Device device(String uniqueId) {
        return uniqueId == null ? null : devices.get(uniqueId);
    }

    Device deviceOrNew(String uniqueId) {
        return devices.computeIfAbsent(uniqueId, Device::new);
    }

    Map<String, Object> describeDevices() {
        Map<String, Object> out = new TreeMap<>();
        devices.forEach((id, device) -> out.put(id, device.describe()));
        return out;
    }
}
