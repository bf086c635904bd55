package recaptcha;

/** Hash function over byte arrays, backed by one of Guava's hash functions. */
public class HashFunction {
    private final com.google.common.hash.HashFunction function;

    public HashFunction(com.google.common.hash.HashFunction function) {
        this.function = function;
    }

    /** Hash of the first {@code length} bytes. */
    public HashCode hash(byte[] input, int length) {
        // Hashes bytes 0 to length - 1; a length past the array's end fails Guava's bounds check.
        return new BytesHashCode(function.hashBytes(input, 0, length).asBytes());
    }
}
