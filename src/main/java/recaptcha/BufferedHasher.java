/*
 * Collects written bytes in a growable in-memory buffer and hashes them all at once when hash is
 * called, so the hash function sees one contiguous array.
 */
package recaptcha;

public final class BufferedHasher extends ByteSink {
    public final ExposedByteArrayOutputStream buffer;
    public final HashFunction hashFunction;

    public BufferedHasher(HashFunction hashFunction, int i) {
        super(null);
        this.hashFunction = hashFunction;
        this.buffer = new ExposedByteArrayOutputStream(i);
    }

    @Override
    public final ByteSink update(byte[] bArr, int i) {
        try {
            this.buffer.write(bArr, 0, i);
            return this;
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public final HashCode hash() {
        // The length is passed along because the backing array can be larger than the bytes
        // actually written.
        return this.hashFunction.hash(this.buffer.getBytes(), this.buffer.getLength());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
