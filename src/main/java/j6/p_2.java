package j6;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreFunction;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.time.Clock;

import java.lang.reflect.Field;

/** The datatransport SQLiteEventStore under its R8 name. */
public final class p_2 {
    /** SQLiteEventStore's PROTOBUF_ENCODING. */
    public static final z5.b_2 f = new z5.b_2(Encoding.of("proto"));

    /** The store's wall clock. */
    public final WallClock b;

    public p_2(SQLiteEventStore store) {
        try {
            Field field = SQLiteEventStore.class.getDeclaredField("wallClock");
            field.setAccessible(true);
            b = new WallClock((Clock) field.get(store));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** SQLiteEventStore.Function: apply calls a. */
    public interface a_2 extends EventStoreFunction<Object, Object> {
        Object a(Object input);

        @Override
        default Object apply(Object input) {
            return a(input);
        }
    }

    /** A datatransport Clock: a() is getTime(). */
    public static final class WallClock {
        private final Clock clock;

        WallClock(Clock clock) {
            this.clock = clock;
        }

        public long a() {
            return clock.getTime();
        }
    }
}
