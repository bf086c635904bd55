package recaptcha;

/** The clock of the platform. */
public class Platform {

    public static final Platform instance = new Platform();

    /**
     * Wall-clock milliseconds; they jump when the device time changes, so don't use them to
     * measure intervals.
     */
    public long currentTime() {
        return System.currentTimeMillis();
    }
}
