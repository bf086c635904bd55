package recaptcha;

import java.util.concurrent.Executor;

/** Future of this package that can be chained; completed through {@code set}. */
public class FutureImpl<V> extends AbstractFuture<V> {

    /** Future of the function's result, run on the executor once this future succeeds. */
    public final <T> ListenableFuture<T> transformAsync(
            AsyncFunction<? super V, T> function, Executor executor) {
        // Returns at once; the function runs later, as a listener of this future.
        return Futures.transformAsync(this, function, executor);
    }
}
