package androidx.appcompat.widget;

/** String building helper of the recaptcha copies. */
public final class q0_2 {

    private q0_2() {
    }

    /** Appends the three strings to the builder and returns its text. */
    public static String d(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }
}
