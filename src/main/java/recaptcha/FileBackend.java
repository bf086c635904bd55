/*
 * Maps a uri to the file at its path, and deletes that file when it exists.
 */
package recaptcha;

import android.net.Uri;

import java.io.File;
import java.io.IOException;

/** The files behind file: uris. */
public final class FileBackend {

    public File file(Uri uri) {
        return new File(uri.getPath());
    }

    public void deleteFile(Uri uri) throws IOException {
        File file = file(uri);
        // A missing file counts as deleted; only a failed delete of an existing file throws.
        if (file.exists() && !file.delete()) {
            throw new IOException("Cannot delete " + uri);
        }
    }
}
