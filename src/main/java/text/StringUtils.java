package text;

public final class StringUtils {

    /** Replaces every occurrence of oldValue in text with newValue. */
    public static String replace(String text, String oldValue, String newValue) {
        // Literal matching, not regex; replaces all occurrences, and throws NullPointerException
        // on null.
        return text.replace(oldValue, newValue);
    }
}
