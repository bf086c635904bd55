// Stand-in for the shop's API server, used by the start command and the tests.
package stubserver;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The analytics collector (the app's sfmCollector call, GET collect.php): keeps every event it
 * receives in memory, in arrival order, for tests to read back.
 */
public final class Collector {

    /** One received event. */
    public static final class Event {
        public final int seq;
        public final String received_at;
        /** The "type" parameter (visit, page_view, atc, product_list ...); null when missing. */
        public final String type;
        public final boolean accepted;
        /** Parameters as sent: one string each, or a list for "[]" names and repeated names. */
        public final Map<String, Object> params;

        Event(int seq, String type, Map<String, Object> params) {
            this.seq = seq;
            this.received_at = Instant.now().toString();
            this.type = type;
            this.accepted = type != null && !type.isBlank();
            this.params = Collections.unmodifiableMap(params);
        }
    }

    private final List<Event> events = new ArrayList<>();
    private final AtomicInteger sequence = new AtomicInteger();

    void register(StubServer server) {
        server.route("GET", "collect.php", false, this::collect);
    }

    private Object collect(Request req) {
        Map<String, Object> params = new LinkedHashMap<>();
        req.allParams().forEach((name, values) -> {
            boolean many = name.endsWith("[]") || values.size() > 1;
            params.put(name, many ? List.copyOf(values) : values.get(0));
        });
        Object type = params.get("type");
        Event event = new Event(sequence.incrementAndGet(), type instanceof String s ? s : null, params);
        synchronized (events) {
            events.add(event);
        }
        Models.Empty reply = new Models.Empty();
        if (!event.accepted) {
            reply.fail("required", "type", "The event type is missing.");
        }
        return reply;
    }

    /** All events received so far, oldest first. */
    public List<Event> events() {
        synchronized (events) {
            return List.copyOf(events);
        }
    }

    /** Events of one type, oldest first; all events when type is null. */
    public List<Event> events(String type) {
        List<Event> selected = new ArrayList<>();
        for (Event e : events()) {
            if (type == null || type.equals(e.type)) {
                selected.add(e);
            }
        }
        return selected;
    }

    public void clear() {
        synchronized (events) {
            events.clear();
        }
    }
}
