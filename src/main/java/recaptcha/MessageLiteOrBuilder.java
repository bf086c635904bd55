package recaptcha;

/** Marks a lite message or its builder. */
public interface MessageLiteOrBuilder {
}
