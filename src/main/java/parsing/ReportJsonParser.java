package parsing;

import android.util.JsonReader;

import java.io.IOException;

/**
 * Stands for Crashlytics' report JSON parsing (Crashlytics is not in this build): both readers
 * take the reader's next value as plain objects, like q9.a_2.
 */
public final class ReportJsonParser {
    private ReportJsonParser() {
    }

    /** Parses one value of a report array. */
    public interface ObjectParser {
        Object parse(JsonReader reader) throws IOException;
    }

    public static Object parseItem(JsonReader reader) {
        return q9.a_2.b(reader);
    }

    public static Object parseEntry(JsonReader reader) {
        return q9.a_2.b(reader);
    }
}
