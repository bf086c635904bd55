package recaptcha;

import java.io.InputStream;

/** Makes a decoding stream that reads from source. */
public interface DecoderFactory {
    /**
     * Wraps source; the decoded bytes are read from the returned stream.
     */
    InputStream create(InputStream source);
}
