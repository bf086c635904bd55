package recaptcha;

/**
 * Exposes a signal's payload bundle, a success flag and an integer code.
 */
public interface SignalResult {
    SignalsBundle getPayload();
    boolean isSuccessful();
    int getCode();
}
