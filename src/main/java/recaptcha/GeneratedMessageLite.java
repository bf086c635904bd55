/*
 * Serializes lite messages by reflection and supports their builders. fields() picks a class's
 * instance fields, values() reads them, and writeTo numbers them from 1 in that order and encodes
 * each by its runtime type as protobuf wire data. copyFieldsFrom and makeImmutable go through the
 * same field list, so copying, freezing and encoding all see the same fields. Default instances
 * are kept per class in one shared map.
 */
package recaptcha;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the lite messages (as protobuf-javalite's GeneratedMessageLite). The operations a message
 * offers are selected by number in dynamicMethod: 1 memoized isInitialized, 3 message info,
 * 4 new instance, 5 new builder, 6 default instance, 7 parser. A message's wire form holds its
 * instance fields in declaration order as field numbers 1, 2, ...; values at their default are left
 * out, as in proto3.
 */
public abstract class GeneratedMessageLite<M, B> implements SerializableMessage {

    /**
     * A concurrent map, so class initializers on any thread can register; a second registration
     * for the same type replaces the first, and a null type or instance makes put throw.
     */
    private static final Map<Class<?>, GeneratedMessageLite<?, ?>> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    /** The operation with that number. */
    public abstract Object dynamicMethod(int method);

    public static void registerDefaultInstance(Class<?> type, GeneratedMessageLite<?, ?> defaultInstance) {
        DEFAULT_INSTANCES.put(type, defaultInstance);
    }

    @SuppressWarnings("unchecked")
    public final B createBuilder() {
        return (B) dynamicMethod(5);
    }

    final GeneratedMessageLite<?, ?> newMutableInstance() {
        return (GeneratedMessageLite<?, ?>) dynamicMethod(4);
    }

    /** Copies every field of other into this message (the builder's copy on write). */
    final void copyFieldsFrom(GeneratedMessageLite<?, ?> other) {
        try {
            for (Field field : fields(getClass())) {
                // Only references are copied, so list and map fields end up shared between the two
                // messages.
                field.set(this, field.get(other));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Freezes the message's lists and maps once it is built. */
    final void makeImmutable() {
        // Only this message's own fields are frozen; nested messages held in fields are not
        // visited.
        for (Object value : values()) {
            if (value instanceof MutableListBase) {
                ((MutableListBase<?>) value).mutable = false;
            } else if (value instanceof MapFieldLite) {
                ((MapFieldLite<?, ?>) value).makeImmutable();
            }
        }
    }

    @Override
    public final byte[] toByteArray() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // ByteArrayOutputStream does not itself throw IOException, so the catch is there for
            // writeTo's signature.
            writeTo(out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    @Override
    public final void writeTo(OutputStream out) throws IOException {
        int number = 0;
        for (Object value : values()) {
            // The pre-increment makes the first field number 1, the second 2, and so on.
            writeField(out, ++number, value);
        }
    }

    private List<Object> values() {
        List<Object> values = new ArrayList<>();
        try {
            for (Field field : fields(getClass())) {
                values.add(field.get(this));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    /** The message's fields: its instance fields without the presence bits and oneof cases. */
    private static List<Field> fields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Field field : type.getDeclaredFields()) {
            String name = field.getName();
            // Static fields, presence bit fields (names starting with bitField) and oneof case
            // fields (names ending in Case) are skipped, so they take no field number.
            if (Modifier.isStatic(field.getModifiers()) || name.startsWith("bitField") || name.endsWith("Case")) {
                continue;
            }
            field.setAccessible(true);
            fields.add(field);
        }
        return fields;
    }

    private static void writeField(OutputStream out, int number, Object value) throws IOException {
        if (value instanceof String) {
            if (!((String) value).isEmpty()) {
                writeBytes(out, number, ((String) value).getBytes(StandardCharsets.UTF_8));
            }
        } else if (value instanceof Boolean) {
            if ((Boolean) value) {
                // A varint tag is the number shifted left by 3 with wire type 0; for field 3, true
                // is written as the bytes 24 and 1.
                writeVarint(out, number << 3, 1);
            }
        } else if (value instanceof Number) {
            long number64 = ((Number) value).longValue();
            if (number64 != 0) {
                // Negative values are written as ten bytes, because writeVarint shifts without
                // sign until the value fits in 7 bits.
                writeVarint(out, number << 3, number64);
            }
        } else if (value instanceof SignalValueHolder) {
            SignalValueHolder bytes = (SignalValueHolder) value;
            if (bytes.getLength() != 0) {
                byte[] copy = new byte[bytes.getLength()];
                bytes.copyTo(copy, copy.length);
                writeBytes(out, number, copy);
            }
        } else if (value instanceof GeneratedMessageLite) {
            // A nested message is written even when its own encoding is empty; a null field
            // matches no branch and writes nothing.
            writeBytes(out, number, ((GeneratedMessageLite<?, ?>) value).toByteArray());
        } else if (value instanceof Map) {
            // Each map entry becomes a small message with the key as field 1 and the value as
            // field 2, written under the map field's number.
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                ByteArrayOutputStream pair = new ByteArrayOutputStream();
                writeField(pair, 1, entry.getKey());
                writeField(pair, 2, entry.getValue());
                writeBytes(out, number, pair.toByteArray());
            }
        } else if (value instanceof List) {
            // List elements are written one by one, each under the list's field number.
            for (Object element : (List<?>) value) {
                writeField(out, number, element);
            }
        }
    }

    private static void writeBytes(OutputStream out, int number, byte[] bytes) throws IOException {
        // Wire type 2: the tag, then the length as a varint, then the bytes; for field 2 and the
        // string "hi" that is 18, 2, 'h', 'i'.
        writeVarint(out, (number << 3) | 2, bytes.length);
        out.write(bytes);
    }

    private static void writeVarint(OutputStream out, int tag, long value) throws IOException {
        writeVarint(out, tag);
        writeVarint(out, value);
    }

    private static void writeVarint(OutputStream out, long value) throws IOException {
        // Emits the low 7 bits with the high bit set while more bits remain; 300 becomes 0xAC and
        // then 0x02.
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }
}
