/*
 * Holds a hash as its raw byte array and reads it in little-endian order for the int and long
 * views. asBytes hands out a copy, while getBytesInternal shares the array itself.
 */
package recaptcha;

/** Hash code held as bytes. */
public final class BytesHashCode extends HashCode {
    private final byte[] bytes;

    public BytesHashCode(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public int bits() {
        return bytes.length * 8;
    }

    @Override
    public byte[] asBytes() {
        return bytes.clone();
    }

    @Override
    public byte[] getBytesInternal() {
        return bytes;
    }

    @Override
    public int asInt() {
        if (bytes.length < 4) {
            throw new IllegalStateException("HashCode#asInt() requires >= 4 bytes (it only has " + bytes.length + " bytes).");
        }
        // Little-endian: the bytes 01 02 03 04 give 0x04030201.
        return (bytes[0] & 0xFF) | ((bytes[1] & 0xFF) << 8) | ((bytes[2] & 0xFF) << 16) | ((bytes[3] & 0xFF) << 24);
    }

    /** The first eight bytes as a little-endian long, zero-padded. */
    @Override
    public long padToLong() {
        long value = 0;
        for (int i = 0; i < Math.min(bytes.length, 8); i++) {
            // For a 3-byte hash the loop stops after i = 2, so the high five bytes stay zero.
            value |= (bytes[i] & 0xFFL) << (i * 8);
        }
        return value;
    }

    @Override
    public boolean equalsSameBits(HashCode that) {
        byte[] other = that.getBytesInternal();
        if (bytes.length != other.length) {
            return false;
        }
        // Every byte is compared with no early exit, so the time taken depends only on the length.
        boolean areEqual = true;
        for (int i = 0; i < bytes.length; i++) {
            areEqual &= bytes[i] == other[i];
        }
        return areEqual;
    }
}
