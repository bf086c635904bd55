package recaptcha;

import java.io.InputStream;

/** An input stream that passes reads on to the stream it wraps. */
public class FilterInputStream extends java.io.FilterInputStream {

    public FilterInputStream(InputStream in) {
        super(in);
    }
}
