package recaptcha;

import java.io.InputStream;

/** Makes a decoding stream for a read. */
public interface DecoderFactory {
    InputStream create();
}
