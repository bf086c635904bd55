package recaptcha;

/** A function from one value to another. */
public interface Transformer {

    /**
     * Takes and returns Object, so type checks fall to callers.
     */
    Object apply(Object input);
}
