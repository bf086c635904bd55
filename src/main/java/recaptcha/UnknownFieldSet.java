package recaptcha;

/** Fields of a message that its type doesn't know; none are kept. */
public final class UnknownFieldSet {
}
