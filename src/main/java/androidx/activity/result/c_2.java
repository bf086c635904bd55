package androidx.activity.result;

/** An R8 outlined helper: joins two strings. */
public final class c_2 {
    private c_2() {
    }

    public static String c(String first, String second) {
        return first + second;
    }
}
