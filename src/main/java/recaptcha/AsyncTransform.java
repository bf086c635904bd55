/*
 * Adapts one chain step to an async function that ignores its Void input and transforms the
 * owner's source future with the stored function on the direct executor.
 */
package recaptcha;

import java.util.concurrent.Executor;

public final class AsyncTransform<O> implements AsyncFunction<Void, O> {
    public final AsyncFunction<LocalHandle, O> fallback;
    public final ChainOwner owner;
    public final Executor executor = DirectExecutor.INSTANCE;

    public AsyncTransform(ChainOwner chainOwner, AsyncFunction<LocalHandle, O> asyncFunction) {
        this.owner = chainOwner;
        this.fallback = asyncFunction;
    }

    @Override
    public final ListenableFuture<O> apply(Void input) {
        return ((ChainedFuture) this.owner.source.future).transformAsync(this.fallback, this.executor);
    }
}
