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
        try {
            Field field = SQLiteEventStore.class.getDeclaredField("wallClock");
            field.setAccessible(true);
            return (Clock) field.get(store);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Encoding protobufEncoding() {
        try {
            Field field = SQLiteEventStore.class.getDeclaredField("PROTOBUF_ENCODING");
            field.setAccessible(true);
            return (Encoding) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
