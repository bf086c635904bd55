/*
 * Signals that an encoder writing into a fixed-size byte array ran out of room, optionally
 * appending detail text after the standard message.
 */
package recaptcha;

import java.io.IOException;

public final class FlatBufferOverflowException extends IOException {
    public FlatBufferOverflowException(String str, Throwable th) {
        super(String.valueOf(str).length() != 0 ? "CodedOutputStream was writing to a flat byte array and ran out of space.: ".concat(String.valueOf(str)) : new String("CodedOutputStream was writing to a flat byte array and ran out of space.: "), th);
    }

    public FlatBufferOverflowException(Throwable th) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.", th);
    }
}
