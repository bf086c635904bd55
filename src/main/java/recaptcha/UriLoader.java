/*
 * Loads the store's value by reading synchronously from its resolved URI and returning it as an
 * already-completed future; read errors are thrown from apply rather than held in the future.
 */
package recaptcha;

import android.net.Uri;

import java.io.IOException;
import java.util.concurrent.ExecutionException;

public final class UriLoader implements AsyncFunction {
    public final FileBackedStore store;

    public UriLoader(FileBackedStore store) {
        this.store = store;
    }

    @Override
    public final ListenableFuture apply(Object obj) throws IOException, ExecutionException {
        FileBackedStore store = this.store;
        return Futures.immediateFuture(store.readFrom((Uri) Futures.getDone(store.uriFuture)));
    }
}
