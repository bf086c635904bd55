package recaptcha;

/** The device can't give the signal with that number now. */
public final class SignalUnavailableException extends Exception {

    /**
     * Kept so a handler can tell which signal was missing.
     */
    public final int signal;

    public SignalUnavailableException(int signal) {
        super("Signal unavailable: " + signal);
        this.signal = signal;
    }
}
