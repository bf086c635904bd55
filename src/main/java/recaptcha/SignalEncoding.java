/*
 * Wire forms of signal values: an int as four little-endian bytes, a byte array as two lowercase
 * hex characters per byte.
 */
package recaptcha;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** The wire forms of signal values. */
public final class SignalEncoding {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private SignalEncoding() {
    }

    /** Four bytes, little-endian. */
    public static ByteString encodeInt(int value) {
        return new LiteralByteString(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array());
    }

    /** Lowercase hex. */
    public static String encodeBytes(byte[] bytes) {
        StringBuilder out = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking with 0xf undoes sign extension: for byte -1, b >> 4 is -1 and & 0xf gives
            // 15, so the output is ff.
            out.append(HEX[(b >> 4) & 0xf]).append(HEX[b & 0xf]);
        }
        return out.toString();
    }
}
