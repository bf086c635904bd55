package coroutines;

import kotlin.ExceptionsKt;

/** Kotlin's exception helpers under the name CallbackDispatcher uses. */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    /** The throwable's stack trace as text (Kotlin's stackTraceToString). */
    public static String handleException(Throwable e) {
        // The text includes the causes and suppressed exceptions as well.
        return ExceptionsKt.stackTraceToString(e);
    }
}
