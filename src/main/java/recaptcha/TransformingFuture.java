/*
 * When run is called, it reads the input future's result and passes it to the async function. This
 * future then follows the future that the function returns. Input and function sit in volatile
 * fields that are cleared once used, so a later run does nothing. Failures of the input or of the
 * function become this future's exception. afterDone passes a cancellation of this future on to an
 * input it still holds.
 */
package recaptcha;

import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

/** Future of an async function applied to the result of an input future. */
public final class TransformingFuture<I, O> extends FutureImpl<O> implements Runnable {
    private volatile ListenableFuture<? extends I> inputFuture;
    private volatile AsyncFunction<? super I, ? extends O> function;

    public TransformingFuture(ListenableFuture<? extends I> inputFuture, AsyncFunction<? super I, ? extends O> function) {
        this.inputFuture = Objects.requireNonNull(inputFuture);
        this.function = Objects.requireNonNull(function);
    }

    @Override
    public void run() {
        ListenableFuture<? extends I> localInput = inputFuture;
        AsyncFunction<? super I, ? extends O> localFunction = function;
        // A null field means an earlier run or afterDone has already cleared it.
        if (isCancelled() || localInput == null || localFunction == null) {
            return;
        }
        // Once this field is cleared, afterDone no longer tries to cancel this input.
        inputFuture = null;
        if (localInput.isCancelled()) {
            // A cancelled input is handed over as the output, so this future takes on its
            // cancellation.
            setFuture((ListenableFuture<? extends O>) (ListenableFuture<?>) localInput);
            return;
        }
        I sourceResult;
        try {
            sourceResult = Futures.getDone(localInput);
        } catch (CancellationException e) {
            cancel(false);
            return;
        } catch (ExecutionException e) {
            setException(e.getCause());
            return;
        } catch (RuntimeException | Error e) {
            setException(e);
            return;
        }
        try {
            ListenableFuture<? extends O> output = localFunction.apply(sourceResult);
            // A null return would leave nothing to follow. It becomes a NullPointerException,
            // which the catch below records as this future's failure.
            Objects.requireNonNull(output, "AsyncFunction.apply returned null instead of a Future. "
                    + "Did you mean to return immediateFuture(null)? " + localFunction);
            setFuture(output);
        } catch (Throwable t) {
            setException(t);
        } finally {
            // The function is dropped whatever the outcome.
            function = null;
        }
    }

    @Override
    protected void afterDone() {
        ListenableFuture<? extends I> localInput = inputFuture;
        // Only a cancellation is passed on. wasInterrupted carries the interrupt choice to the
        // input.
        if (localInput != null && isCancelled()) {
            localInput.cancel(wasInterrupted());
        }
        inputFuture = null;
        function = null;
    }
}
