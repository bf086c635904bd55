package recaptcha;

import java.io.IOException;

/** Input that is not a valid protocol message. */
public class InvalidProtocolBufferException extends IOException {

    /**
     * Being an IOException, this is checked, and callers must handle or declare it.
     */
    public InvalidProtocolBufferException(String message) {
        super(message);
    }
}
