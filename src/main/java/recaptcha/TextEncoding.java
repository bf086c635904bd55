package recaptcha;

import java.nio.charset.Charset;

/** The charset of message strings. */
public final class TextEncoding {

    public static final Charset UTF_8 = Internal.UTF_8;

    private TextEncoding() {
    }
}
