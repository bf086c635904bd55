/*
 * Collects seconds and nanos, each zero until set; build makes a DurationMessage from them without
 * checking ranges or signs.
 */
package recaptcha;

public final class DurationMessageBuilder {

    private long seconds;
    private int nanos;

    public DurationMessageBuilder setSeconds(long seconds) {
        this.seconds = seconds;
        return this;
    }

    public DurationMessageBuilder setNanos(int nanos) {
        this.nanos = nanos;
        return this;
    }

    public DurationMessage build() {
        return new DurationMessage(seconds, nanos);
    }
}
