package recaptcha;

/** Value a chained future hands to the function that follows it. */
public interface LocalHandle {
}
