/*
 * Holds a ZERO constant; its static initializer also builds duration messages at bounds of plus
 * and minus 315576000000 seconds with 999999999 nanos, and one of zero.
 */
package recaptcha;

public final class TimeConstants {
    public static final int ZERO;

    static {
        ZERO = 0;
        DurationMessageBuilder minBuilder = DurationMessage.newBuilder();
        // Seconds and nanos share a sign in both the minimum and the maximum.
        minBuilder.setSeconds(-315576000000L);
        minBuilder.setNanos(-999999999);
        DurationMessage min = minBuilder.build();
        DurationMessageBuilder maxBuilder = DurationMessage.newBuilder();
        maxBuilder.setSeconds(315576000000L);
        maxBuilder.setNanos(999999999);
        DurationMessage max = maxBuilder.build();
        DurationMessageBuilder zeroBuilder = DurationMessage.newBuilder();
        zeroBuilder.setSeconds(0L);
        zeroBuilder.setNanos(0);
        DurationMessage zero = zeroBuilder.build();
    }
}
