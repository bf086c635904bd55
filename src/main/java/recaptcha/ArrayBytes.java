/*
 * Wraps a byte array as a signal value, keeping the caller's array rather than a copy, so both
 * byte reads index it directly and freeze does nothing.
 */
package recaptcha;

/** Bytes held in a byte array. */
public class ArrayBytes extends SignalValueBase {

    protected final byte[] bytes;

    public ArrayBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public byte byteAt(int index) {
        return bytes[index];
    }

    @Override
    public byte unsafeByteAt(int index) {
        return bytes[index];
    }

    @Override
    public int getLength() {
        return bytes.length;
    }

    @Override
    public void copyTo(byte[] target, int length) {
        // Copies from index zero; a length past the end of either array throws
        // IndexOutOfBoundsException.
        System.arraycopy(bytes, 0, target, 0, length);
    }

    @Override
    public void freeze() {
    }
}
