package recaptcha;

/**
 * Looks up signal results by class and reports whether one is present.
 */
public interface SignalRegistry {
    SignalResult getSignalResult(Class<?> cls);
    boolean hasSignal(Class<?> cls);
}
