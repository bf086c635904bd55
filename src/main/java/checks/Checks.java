package checks;

import kotlin.jvm.internal.Intrinsics;

public final class Checks {

    /** Throws a NullPointerException naming the parameter when value is null. */
    public static void checkParameterNotNull(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
