/*
 * Listener that reads a finished future and reports the outcome to a callback. It is meant to run
 * once the future is done, since Futures.getDone throws otherwise.
 */
package recaptcha;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/** A listener of a future that tells its callback the outcome once the future is done. */
public final class ListenerWrapper<V> implements Runnable {

    private final Future<V> future;
    private final FutureCallback<? super V> callback;

    public ListenerWrapper(Future<V> future, FutureCallback<? super V> callback) {
        this.future = future;
        this.callback = callback;
    }

    @Override
    public void run() {
        V value;
        try {
            value = Futures.getDone(future);
        } catch (ExecutionException e) {
            // The ExecutionException is unwrapped to the task's own failure; when it has no cause,
            // it is passed on itself.
            callback.onFailure(e.getCause() == null ? e : e.getCause());
            return;
        } catch (RuntimeException | Error e) {
            // This catches the IllegalStateException thrown when the future is not yet done, a
            // CancellationException, and any Error.
            callback.onFailure(e);
            return;
        }
        // Called outside the try, so an exception thrown by onSuccess is not turned into an
        // onFailure call.
        callback.onSuccess(value);
    }
}
