/*
 * Static forwards to Kotlin's Intrinsics, so Java code throws the same null-check exceptions as
 * Kotlin code.
 */
package util;

import kotlin.jvm.internal.Intrinsics;

/** Null and equality checks (as Kotlin's Intrinsics). */
public final class Checks {

    public static void checkNotNull(Object object) {
        Intrinsics.checkNotNull(object);
    }

    public static void checkParameterIsNotNull(Object value, String paramName) {
        Intrinsics.checkParameterIsNotNull(value, paramName);
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /**
     * Two nulls count as equal. Otherwise the first value's equals decides.
     */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
