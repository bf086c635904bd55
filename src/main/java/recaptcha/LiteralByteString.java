package recaptcha;

/** A ByteString over an array it takes as it is. */
public final class LiteralByteString extends ByteString {

    public LiteralByteString(byte[] bytes) {
        super(bytes);
    }
}
