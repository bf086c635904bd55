package recaptcha;

import java.io.IOException;
import java.io.OutputStream;

/** A message in its wire form (as protobuf's MessageLite). */
public interface SerializableMessage {

    /**
     * An IOException from out passes to the caller.
     */
    void writeTo(OutputStream out) throws IOException;

    byte[] toByteArray();
}
