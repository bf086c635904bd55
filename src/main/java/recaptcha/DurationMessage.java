package recaptcha;

/** A signed span of time in seconds and nanoseconds (as protobuf's Duration). */
public final class DurationMessage {

    public final long seconds;
    public final int nanos;

    /**
     * No range check: seconds and nanos are kept as given, signs included.
     */
    DurationMessage(long seconds, int nanos) {
        this.seconds = seconds;
        this.nanos = nanos;
    }

    public static DurationMessageBuilder newBuilder() {
        return new DurationMessageBuilder();
    }
}
