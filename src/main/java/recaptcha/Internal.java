package recaptcha;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Constants of the message runtime (as protobuf's Internal). */
public final class Internal {

    /**
     * A shared zero-length array; being empty, it cannot be changed.
     */
    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];
    public static final Charset UTF_8 = StandardCharsets.UTF_8;

    private Internal() {
    }
}
