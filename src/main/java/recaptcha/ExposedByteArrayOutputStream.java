package recaptcha;

import java.io.ByteArrayOutputStream;

/** Byte output whose buffer can be read without copying. */
public final class ExposedByteArrayOutputStream extends ByteArrayOutputStream {

    public ExposedByteArrayOutputStream(int size) {
        super(size);
    }

    /** The buffer; only the first getLength() bytes are written. */
    public byte[] getBytes() {
        // The internal buffer itself; later writes may change it or swap in a larger one.
        return buf;
    }

    public int getLength() {
        return count;
    }
}
