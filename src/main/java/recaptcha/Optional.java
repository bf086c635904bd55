package recaptcha;

/** Reference that may be absent. */
public abstract class Optional<T> {

    /**
     * Check this first; get() is defined only when it returns true.
     */
    public abstract boolean isPresent();

    /** The reference; only when present. */
    public abstract T get();
}
