package recaptcha;

/** An immutable sequence of bytes, the value of one signal (as protobuf's ByteString). */
public abstract class SignalValueHolder {

    /**
     * Shared empty value.
     */
    public static final SignalValueHolder DEFAULT = new ArrayBytes(new byte[0]);

    public abstract byte byteAt(int index);

    /** byteAt without the bounds check. */
    public abstract byte unsafeByteAt(int index);

    public abstract int getLength();

    /** Copies the first length bytes into target. */
    public abstract void copyTo(byte[] target, int length);

    /** Marks the value as no longer changing. */
    public abstract void freeze();

    /** Checks 0 <= start <= end <= size and returns end - start. */
    public static int checkRange(int start, int end, int size) {
        int length = end - start;
        // One test for all four: the OR is negative if any part is; e.g. start 2, end 5, size 4
        // gives size - end = -1 and throws "End index: 5 >= 4".
        if ((start | end | length | (size - end)) >= 0) {
            return length;
        }
        if (start < 0) {
            throw new IndexOutOfBoundsException("Beginning index: " + start + " < 0");
        }
        if (end < start) {
            throw new IndexOutOfBoundsException("Beginning index larger than ending index: " + start + ", " + end);
        }
        throw new IndexOutOfBoundsException("End index: " + end + " >= " + size);
    }
}
