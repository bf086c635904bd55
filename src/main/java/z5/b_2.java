package z5;

import com.google.android.datatransport.Encoding;

/** The datatransport Encoding under its R8 name. */
public final class b_2 {
    public final Encoding encoding;

    public b_2(Encoding encoding) {
        this.encoding = encoding;
    }
}
