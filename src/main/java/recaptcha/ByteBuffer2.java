package recaptcha;

import java.io.ByteArrayOutputStream;

/** Byte output whose buffer can be read without copying. */
public final class ByteBuffer2 extends ByteArrayOutputStream {

    public ByteBuffer2(int size) {
        super(size);
    }

    /** The buffer; only the first getLength() bytes are written. */
    public byte[] getBytes() {
        return buf;
    }

    public int getLength() {
        return count;
    }
}
