/*
 * Exposes the first length bytes of an array as a byte sequence, with both bounds-checked and
 * unchecked reads.
 */
package recaptcha;

public final class ByteArrayView extends ArrayBytes {
    private final int length;

    public ByteArrayView(byte[] data, int i) {
        super(data);
        SignalValueHolder.checkRange(0, i, data.length);
        this.length = i;
    }

    @Override
    public final byte byteAt(int i) {
        int limit = this.length;
        // OR-ing the two values is non-negative only when i >= 0 and i < length; with length 4, i
        // = 4 gives -1 | 4, which is negative.
        if (((limit - (i + 1)) | i) >= 0) {
            return this.bytes[i];
        }
        if (i < 0) {
            StringBuilder sb = new StringBuilder(22);
            sb.append("Index < 0: ");
            sb.append(i);
            throw new ArrayIndexOutOfBoundsException(sb.toString());
        }
        StringBuilder message = new StringBuilder(40);
        message.append("Index > length: ");
        message.append(i);
        message.append(", ");
        message.append(limit);
        throw new ArrayIndexOutOfBoundsException(message.toString());
    }

    @Override
    public final byte unsafeByteAt(int i) {
        // Reads without checking against length, so an index past the view but inside the array
        // returns data.
        return this.bytes[i];
    }

    @Override
    public final int getLength() {
        return this.length;
    }

    @Override
    public final void copyTo(byte[] target, int i) {
        System.arraycopy(this.bytes, 0, target, 0, i);
    }

    @Override
    public final void freeze() {
    }
}
