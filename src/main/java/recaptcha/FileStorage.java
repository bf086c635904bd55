/*
 * Resolves file: uris and opens, renames and checks the files behind them. Every public method
 * first passes its uri through resolve, then asks the single FileBackend for the file of the
 * resolved uri. open also hands the new stream and its file wrapper to each SyncOption before
 * returning it.
 */
package recaptcha;

import android.net.Uri;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Opens, renames and checks the files of file: uris. */
public final class FileStorage {

    private final FileBackend backend = new FileBackend();

    public ResolvedUri resolve(Uri uri) throws IOException {
        // Both a missing or non-file scheme and a null path are refused here with IOException,
        // before the backend is asked for anything.
        if (!"file".equals(uri.getScheme()) || uri.getPath() == null) {
            throw new IOException("Not a file uri: " + uri);
        }
        return new ResolvedUri(backend, uri);
    }

    /** A stream writing the file; each SyncOption among the options is given the stream and its file. */
    public Object open(Uri uri, OptionSet options) throws IOException {
        FileOutputWrapper file = new FileOutputWrapper(new FileOutputStream(backend.file(resolve(uri).uri)));
        OutputStream stream = file.file;
        // Every option gets the same wrapper and the same stream, and they are set before the
        // stream is returned, so they are in place before the caller writes.
        for (SyncOption option : options.entries) {
            option.fileStream = file;
            option.stream = stream;
        }
        return stream;
    }

    public InputStream openForRead(Uri uri) throws IOException {
        return new FileInputStream(backend.file(resolve(uri).uri));
    }

    public void rename(Uri from, Uri to) throws IOException {
        // renameTo signals failure only by returning false, so that result is turned into an
        // IOException naming both uris.
        if (!backend.file(resolve(from).uri).renameTo(backend.file(resolve(to).uri))) {
            throw new IOException("Cannot rename " + from + " to " + to);
        }
    }

    public boolean exists(Uri uri) throws IOException {
        return backend.file(resolve(uri).uri).exists();
    }
}
