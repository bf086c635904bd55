/*
 * Rewraps a FileNotFoundException so that its message starts with the URI and keeps the original
 * as its cause. Any other IOException is returned unchanged.
 */
package recaptcha;

import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;

/** Names the file in a storage failure. */
public final class StorageErrors {

    private StorageErrors() {
    }

    public static IOException translate(FileStorage storage, Uri uri, IOException e) {
        if (e instanceof FileNotFoundException) {
            FileNotFoundException missing = new FileNotFoundException(uri + ": " + e.getMessage());
            missing.initCause(e);
            return missing;
        }
        return e;
    }
}
