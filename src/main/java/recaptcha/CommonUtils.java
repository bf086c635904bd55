package recaptcha;

import com.google.common.base.Preconditions;

import java.util.Objects;

public final class CommonUtils {

    private CommonUtils() {
    }

    /** Throws a NullPointerException with the formatted message when the reference is null. */
    public static <T> T checkNotNull(T reference, String errorMessageTemplate, Object arg) {
        return Preconditions.checkNotNull(reference, errorMessageTemplate, arg);
    }

    /** Loads the registry of thread states before the first state is made. */
    public static void ensureInitialized() {
        // Reading the field makes the registry class load and initialize.
        Objects.requireNonNull(ThreadStateRegistry.STATES);
    }

    /** The name of the library's string constant number index; the library's own texts aren't kept here. */
    public static String stringFor(int index) {
        // Example: index 7 gives "recaptcha.string.7".
        return "recaptcha.string." + index;
    }
}
