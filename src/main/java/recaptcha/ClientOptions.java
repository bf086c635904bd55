package recaptcha;

/** Options of a client or of an open call. */
public abstract class ClientOptions {
}
