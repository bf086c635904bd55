/*
 * Registry that has no signals: hasSignal is always false, so getSignalResult is never expected to
 * be reached.
 */
package recaptcha;

public final class NoSerializerFactory implements SignalRegistry {
    @Override
    public final SignalResult getSignalResult(Class<?> cls) {
        throw new IllegalStateException("This should never be called.");
    }

    @Override
    public final boolean hasSignal(Class<?> cls) {
        return false;
    }
}
