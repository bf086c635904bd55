package transport;

import com.google.android.datatransport.Encoding;

/** The transport library's Encoding under this name. */
public final class Format {
    /**
     * Fixed at construction.
     */
    public final Encoding encoding;

    public Format(Encoding encoding) {
        this.encoding = encoding;
    }
}
