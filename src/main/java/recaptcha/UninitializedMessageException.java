/*
 * Unchecked error for a message missing required fields. It carries either a fixed default text or
 * a caller-supplied message and cause.
 */
package recaptcha;

public final class UninitializedMessageException extends RuntimeException {
    public UninitializedMessageException() {
        super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
    }

    public UninitializedMessageException(String str, Throwable th) {
        super(str, th);
    }
}
