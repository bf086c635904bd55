package recaptcha;

import java.util.concurrent.CompletableFuture;

/** A future completed by its subclass. */
public abstract class BaseFuture<V> extends CompletableFuture<V> {

    /** Completes the future with the failure; false when it was already complete. */
    protected boolean setFailure(Throwable failure) {
        // Only the first completion counts; later calls leave the result unchanged.
        return completeExceptionally(failure);
    }
}
