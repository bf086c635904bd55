package logging;

/** The Facebook SDK's logger. */
public final class SdkLogger {

    /**
     * A shared holder with no state. Companion declares no members.
     */
    public static final Companion COMPANION = new Companion();

    public static final class Companion {
    }
}
