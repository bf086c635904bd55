/*
 * Writes a message for a file-backed store by serializing it to a .tmp file beside the target URI,
 * syncing it to disk, renaming it over the target and then caching a new value. apply needs the
 * store's URI future to be already done, and it reads the store's storage, tracer and lock. The
 * message passed to apply is what gets written, while the future given at construction is what
 * gets cached.
 */
package recaptcha;

import android.net.Uri;

import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ExecutionException;

public final class AtomicFileWrite implements AsyncFunction {
    public final FileBackedStore store;
    public final ListenableFuture value;

    public AtomicFileWrite(FileBackedStore store, ListenableFuture value) {
        this.store = store;
        this.value = value;
    }

    // Writes into a temporary file, syncs it to disk and then renames it over the target.
    @Override
    public final ListenableFuture apply(Object obj) throws IOException, ExecutionException {
        FileBackedStore store = this.store;
        ListenableFuture newValue = this.value;
        Uri uri = (Uri) Futures.getDone(store.uriFuture);
        Uri tempUri = UriPathAppender.appendPath(uri, ".tmp");
        try {
            Tracer tracer = store.tracer;
            String valueOf = String.valueOf(store.name);
            // A null store name becomes the text null in the span name.
            TraceSpan span = tracer.beginSpan(valueOf.length() != 0 ? "Write ".concat(valueOf) : new String("Write "));
            try {
                // open receives the sync option, and the option's fileStream is read after
                // writing; if it is null the write fails instead of renaming an unsynced file.
                SyncOption syncOption = new SyncOption(1);
                try {
                    FileStorage storage = store.storage;
                    OptionSet options = new OptionSet(1);
                    options.entries = new SyncOption[]{syncOption};
                    OutputStream stream = (OutputStream) storage.open(tempUri, options);
                    try {
                        ((SerializableMessage) obj).writeTo(stream);
                        if ((FileOutputWrapper) syncOption.fileStream == null) {
                            throw new SyncUnsupportedException("Cannot sync underlying stream");
                        }
                        ((OutputStream) syncOption.stream).flush();
                        ((FileOutputWrapper) syncOption.fileStream).file.getFD().sync();
                    } catch (Throwable th) {
                        if (stream != null) {
                            try {
                                stream.close();
                            } catch (Throwable suppressed) {
                                th.addSuppressed(suppressed);
                            }
                        }
                        throw th;
                    }
                    if (stream != null) {
                        stream.close();
                    }
                } catch (IOException e) {
                    // Errors from open, write, sync or close are translated against the target
                    // URI, not the temp one.
                    throw StorageErrors.translate(store.storage, uri, e);
                }
            } catch (Throwable th) {
                try {
                    span.close();
                } catch (Throwable suppressed) {
                    th.addSuppressed(suppressed);
                }
                throw th;
            }
            span.close();
            store.storage.rename(tempUri, uri);
        } catch (IOException e) {
            // On failure any leftover temp file is deleted; a delete error is attached as
            // suppressed and the original error is rethrown.
            if (store.storage.exists(tempUri)) {
                try {
                    ResolvedUri resolved = store.storage.resolve(tempUri);
                    resolved.backend.deleteFile(resolved.uri);
                } catch (IOException e2) {
                    e.addSuppressed(e2);
                }
            }
            throw e;
        }
        // Reached only after a successful rename, so a failed write keeps the previous cached
        // value.
        synchronized (store.lock) {
            store.cachedValue = newValue;
        }
        return CompletedFuture.NULL;
    }
}
