package recaptcha;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** Static helpers for futures. */
public final class Futures {

    private Futures() {
    }

    public static <V> ListenableFuture<V> immediateFuture(V value) {
        // Completed before it is returned, so callers never see it pending.
        FutureImpl<V> future = new FutureImpl<>();
        future.set(value);
        return future;
    }

    /** The result of a done future; throws IllegalStateException when it is not done. */
    public static <V> V getDone(Future<V> future) throws ExecutionException {
        // Checked first, so a pending future fails at once instead of blocking.
        if (!future.isDone()) {
            throw new IllegalStateException("Future was expected to be done: " + future);
        }
        return getUninterruptibly(future);
    }

    /** Waits for the result, keeping the thread's interrupt for afterwards. */
    public static <V> V getUninterruptibly(Future<V> future) throws ExecutionException {
        boolean interrupted = false;
        try {
            // Retries after each interrupt until the result is there.
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            // The interrupt is restored on the way out, even when get throws.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Future of the function applied to the input's result. */
    public static <I, O> ListenableFuture<O> transformAsync(
            ListenableFuture<I> input, AsyncFunction<? super I, ? extends O> function, Executor executor) {
        TransformingFuture<I, O> output = new TransformingFuture<>(input, function);
        // A refused listener fails the output instead of leaving it pending.
        input.addListener(output, ExecutorFactory.create(executor, output));
        return output;
    }
}
