package recaptcha;

/** Takes bytes and gives their hash. */
public abstract class ByteSink {

    /** The argument is not used. */
    protected ByteSink(Object unused) {
    }

    /** Adds the first {@code length} bytes of the array. */
    public abstract ByteSink update(byte[] bytes, int length);

    /**
     * The hash of all bytes given through update so far.
     */
    public abstract HashCode hash();
}
