package recaptcha;

/** Marks a collection of primitive values that is added as it is. */
public interface NonBoxingCollection {
}
