/*
 * Reads one stored value: readFrom opens the uri through the storage, drains the stream into
 * memory and passes the bytes to the decode function. The name, uri future, tracer, lock and
 * last-written future are kept for callers; readFrom uses only the storage and decode.
 */
package recaptcha;

import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.function.Function;

/** A value kept in one file: written whole by AtomicFileWrite, read back by UriLoader. */
public final class FileBackedStore {

    public final String name;
    public final FileStorage storage;
    public final ListenableFuture<Uri> uriFuture;
    public final Tracer tracer;
    public final Object lock = new Object();
    /** The future of the last value written. */
    public ListenableFuture cachedValue;
    private final Function<byte[], Object> decode;

    public FileBackedStore(String name, FileStorage storage, ListenableFuture<Uri> uriFuture, Tracer tracer, Function<byte[], Object> decode) {
        this.name = name;
        this.storage = storage;
        this.uriFuture = uriFuture;
        this.tracer = tracer;
        this.decode = decode;
    }

    /** The value stored at uri. */
    public Object readFrom(Uri uri) throws IOException {
        MessageInput input = new MessageInput(storage::openForRead, uri, Collections.emptyList(), Collections.emptyList());
        try (InputStream in = StreamOpener.openStream(input)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Reads in 8 KB chunks until read returns -1; an empty file gives an empty array to
            // decode.
            for (int read; (read = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, read);
            }
            return decode.apply(bytes.toByteArray());
        } catch (IOException e) {
            // IOExceptions from opening, reading or closing are translated with the storage and
            // uri for context; exceptions thrown by decode pass through unchanged.
            throw StorageErrors.translate(storage, uri, e);
        }
    }
}
