/*
 * Copies the outcome of a finished future into its ChainedFuture owner and then completes the
 * owner, whatever the outcome.
 */
package recaptcha;

import java.util.concurrent.ExecutionException;

public final class FutureRunnable implements Runnable {
    public final ChainedFuture owner;
    public final ListenableFuture future;

    /**
     * The int argument is not stored.
     */
    public FutureRunnable(ChainedFuture owner, ListenableFuture future, int i) {
        this.owner = owner;
        this.future = future;
    }

    public final void run() {
        try {
            if (this.future.isCancelled()) {
                this.owner.pending = null;
                // Clears the owner's pending future before cancelling it without interruption.
                this.owner.cancel(false);
            } else {
                ChainedFuture owner = this.owner;
                ListenableFuture listenableFuture = this.future;
                try {
                    // A successful result is discarded; only failures are copied, with an
                    // ExecutionException unwrapped to its cause.
                    Futures.getDone(listenableFuture);
                } catch (ExecutionException e) {
                    owner.setException(e.getCause());
                } catch (Throwable th) {
                    owner.setException(th);
                }
            }
        } finally {
            ChainedFuture.complete(this.owner);
        }
    }
}
