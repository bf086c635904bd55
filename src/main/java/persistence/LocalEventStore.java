package persistence;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreFunction;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.time.Clock;

import java.lang.reflect.Field;

import transport.Format;

/** The transport runtime's SQLiteEventStore under this name, with the private state read from it. */
public final class LocalEventStore {
    /** SQLiteEventStore's private PROTOBUF_ENCODING. */
    public static final Format DEFAULT_FORMAT = new Format(protobufEncoding());

    private LocalEventStore() {
    }

    /** SQLiteEventStore.Function. */
    public interface Function<T, U> extends EventStoreFunction<T, U> {
    }

    /** The store's private wall clock. */
    public static Clock wallClock(SQLiteEventStore store) {
        // Read by reflection on every call and never cached.
        return (Clock) privateField("wallClock", store);
    }

    private static Encoding protobufEncoding() {
        // The field is static, so no instance is passed. This runs during class initialisation, so
        // a failure here surfaces as ExceptionInInitializerError.
        return (Encoding) privateField("PROTOBUF_ENCODING", null);
    }

    /** Reads a private field of SQLiteEventStore; store is null for a static field. */
    private static Object privateField(String name, SQLiteEventStore store) {
        try {
            Field field = SQLiteEventStore.class.getDeclaredField(name);
            // Needed because the fields are private. If no field has this name, the call ends in
            // IllegalStateException.
            field.setAccessible(true);
            return field.get(store);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
