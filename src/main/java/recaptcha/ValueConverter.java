package recaptcha;

/** Converts a stored wire value to its typed value. */
public interface ValueConverter {

    /**
     * o is the stored wire form; the result is the value readers see.
     */
    Object convert(Object o);
}
