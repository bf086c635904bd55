package k4;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's Intrinsics under its R8 name. */
public final class b_2 {
    private b_2() {
    }

    /** Intrinsics.checkNotNullExpressionValue. */
    public static void j(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
