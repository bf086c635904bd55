package recaptcha;

import java.nio.ByteBuffer;

/** protobuf's ByteString: bytes that don't change, made by copying. */
public class ByteString extends ArrayBytes {

    ByteString(byte[] bytes) {
        super(bytes);
    }

    public static ByteString copyFrom(byte[] bytes) {
        // Clones, so later writes to the caller's array don't change this value.
        return new LiteralByteString(bytes.clone());
    }

    /** The buffer's remaining bytes. */
    public static ByteString copyFrom(ByteBuffer buffer) {
        byte[] bytes = new byte[buffer.remaining()];
        // Moves the buffer's position up to its limit.
        buffer.get(bytes);
        return new LiteralByteString(bytes);
    }

    public final int size() {
        return getLength();
    }
}
