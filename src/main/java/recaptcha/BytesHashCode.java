package recaptcha;

/** Hash code held as bytes. */
public final class BytesHashCode extends HashCode {
    private final byte[] bytes;

    public BytesHashCode(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public int b() {
        return bytes.length * 8;
    }

    @Override
    public byte[] e() {
        return bytes.clone();
    }

    @Override
    public byte[] f() {
        return bytes;
    }

    @Override
    public int a() {
        if (bytes.length < 4) {
            throw new IllegalStateException("HashCode#asInt() requires >= 4 bytes (it only has " + bytes.length + " bytes).");
        }
        return (bytes[0] & 0xFF) | ((bytes[1] & 0xFF) << 8) | ((bytes[2] & 0xFF) << 16) | ((bytes[3] & 0xFF) << 24);
    }

    /** The first eight bytes as a little-endian long, zero-padded. */
    @Override
    public long c() {
        long value = 0;
        for (int i = 0; i < Math.min(bytes.length, 8); i++) {
            value |= (bytes[i] & 0xFFL) << (i * 8);
        }
        return value;
    }

    @Override
    public boolean d(HashCode that) {
        byte[] other = that.f();
        if (bytes.length != other.length) {
            return false;
        }
        boolean areEqual = true;
        for (int i = 0; i < bytes.length; i++) {
            areEqual &= bytes[i] == other[i];
        }
        return areEqual;
    }
}
