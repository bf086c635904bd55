/*
 * Copies the input's outcome to itself unless the input failed with the chosen exception type; in
 * that case the fallback's future takes over. run reads the three fields into locals and clears
 * them as it goes, and afterDone clears them too, so a repeated or late run returns at once.
 * Cancelling this future cancels the input while it is still held.
 */
package recaptcha;

import java.util.Objects;
import java.util.concurrent.ExecutionException;

/**
 * Future with the input's result, or, when the input fails with the given exception type, the
 * fallback's future for that exception. Runs as a listener of the input.
 */
public final class CatchingFuture<V, X extends Throwable> extends FutureImpl<V> implements Runnable {
    private volatile ListenableFuture<? extends V> inputFuture;
    private volatile Class<X> exceptionType;
    private volatile AsyncFunction<? super X, ? extends V> fallback;

    public CatchingFuture(ListenableFuture<? extends V> inputFuture, Class<X> exceptionType,
            AsyncFunction<? super X, ? extends V> fallback) {
        this.inputFuture = Objects.requireNonNull(inputFuture);
        this.exceptionType = Objects.requireNonNull(exceptionType);
        this.fallback = Objects.requireNonNull(fallback);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        ListenableFuture<? extends V> localInput = inputFuture;
        Class<X> localType = exceptionType;
        AsyncFunction<? super X, ? extends V> localFallback = fallback;
        // A null field means run has already handled the input or this future has already
        // finished.
        if (localInput == null || localType == null || localFallback == null || isCancelled()) {
            return;
        }
        // Cleared before the result is read, so a cancellation that arrives later no longer
        // cancels an input that has already finished.
        inputFuture = null;
        V sourceResult = null;
        Throwable throwable = null;
        try {
            sourceResult = Futures.getDone(localInput);
        } catch (ExecutionException e) {
            // An ExecutionException is unwrapped to its cause so the type test sees the input's
            // real failure; any other throwable is tested as it is.
            throwable = e.getCause() == null ? e : e.getCause();
        } catch (Throwable e) {
            throwable = e;
        }
        if (throwable == null) {
            set(sourceResult);
            return;
        }
        // A failure of another type, for example an IOException when the type is
        // IllegalStateException, is passed on by following the input itself.
        if (!localType.isInstance(throwable)) {
            setFuture(localInput);
            return;
        }
        try {
            ListenableFuture<? extends V> replacement = localFallback.apply((X) throwable);
            Objects.requireNonNull(replacement, "AsyncFunction.apply returned null instead of a Future. "
                    + "Did you mean to return immediateFuture(null)? " + localFallback);
            setFuture(replacement);
        } catch (Throwable t) {
            setException(t);
        } finally {
            exceptionType = null;
            fallback = null;
        }
    }

    @Override
    protected void afterDone() {
        ListenableFuture<? extends V> localInput = inputFuture;
        if (localInput != null && isCancelled()) {
            localInput.cancel(wasInterrupted());
        }
        inputFuture = null;
        exceptionType = null;
        fallback = null;
    }
}
