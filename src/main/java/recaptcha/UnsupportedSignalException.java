package recaptcha;

/** No collector knows the signal with that number. */
public final class UnsupportedSignalException extends Exception {

    /**
     * The unknown signal number, also shown in the message.
     */
    public final int signal;

    public UnsupportedSignalException(int signal) {
        super("Unsupported signal: " + signal);
        this.signal = signal;
    }
}
