package p5;

import com.facebook.internal.instrument.errorreport.ErrorReportData;

import java.io.File;
import java.lang.reflect.Field;

/** Facebook's ErrorReportData under its R8 name: b is the error message, c the timestamp. */
public final class a_2 implements Comparable<a_2> {
    final ErrorReportData data;
    public final String b;
    public final Long c;

    public a_2(File file) {
        data = new ErrorReportData(file);
        b = (String) field("errorMessage");
        c = (Long) field("timestamp");
    }

    private Object field(String name) {
        try {
            Field field = ErrorReportData.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public int compareTo(a_2 other) {
        return data.compareTo(other.data);
    }

    /** The report's parameters as JSON text, as the real class gives them. */
    @Override
    public String toString() {
        return data.toString();
    }
}
