package recaptcha;

import android.net.Uri;

/** A uri with the backend that holds it. */
public final class ResolvedUri {

    public final FileBackend backend;
    public final Uri uri;

    /**
     * Neither argument is checked for null.
     */
    public ResolvedUri(FileBackend backend, Uri uri) {
        this.backend = backend;
        this.uri = uri;
    }
}
