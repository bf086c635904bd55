package parsing;

import android.util.JsonReader;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands for Crashlytics' report JSON parsing (Crashlytics is not in this build): every reader takes
 * the reader's next value as plain objects (Map, List, String, Double, Boolean or null).
 */
public final class ReportJsonParser {
    private ReportJsonParser() {
    }

    /** Parses one value of a report array. */
    public interface ObjectParser {
        Object parse(JsonReader reader) throws IOException;
    }

    public static Object parseItem(JsonReader reader) {
        return parseValue(reader);
    }

    public static Object parseEntry(JsonReader reader) {
        return parseValue(reader);
    }

    /** Parses the reader's next value. */
    public static Object parseValue(JsonReader reader) {
        try {
            return read(reader);
        } catch (IOException e) {
            // Rethrown unchecked so parseItem and parseEntry need no throws clause. Callers catch
            // UncheckedIOException.
            throw new UncheckedIOException(e);
        }
    }

    private static Object read(JsonReader reader) throws IOException {
        switch (reader.peek()) {
            case BEGIN_OBJECT: {
                // LinkedHashMap keeps keys in document order. A repeated key keeps its first
                // position but takes the last value.
                Map<String, Object> object = new LinkedHashMap<>();
                reader.beginObject();
                while (reader.hasNext()) {
                    // Nested values are read recursively, so nesting depth is bounded by the
                    // stack.
                    object.put(reader.nextName(), read(reader));
                }
                reader.endObject();
                return object;
            }
            case BEGIN_ARRAY: {
                List<Object> array = new ArrayList<>();
                reader.beginArray();
                while (reader.hasNext()) {
                    array.add(read(reader));
                }
                reader.endArray();
                return array;
            }
            case NUMBER:
                // Every number becomes a Double: 3 comes back as 3.0, and integers beyond 2^53
                // lose precision.
                return reader.nextDouble();
            case BOOLEAN:
                return reader.nextBoolean();
            case NULL:
                reader.nextNull();
                return null;
            default:
                // Only STRING is expected here. Other tokens, such as the end of the document,
                // make nextString throw.
                return reader.nextString();
        }
    }
}
