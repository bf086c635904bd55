/*
 * Executor service that builds its tasks as TrustedListenableFutureTask and runs them on a
 * delegate. AbstractExecutorService's submit wraps each task through newTaskFor and passes it to
 * execute, which forwards it to the delegate. Shutdown and termination are all the delegate's.
 */
package recaptcha;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.TimeUnit;

/** Listening executor service running its tasks on another executor service. */
public class ListeningDecorator extends AbstractExecutorService implements ListeningExecutorService {
    private final ExecutorService delegate;

    public ListeningDecorator(ExecutorService delegate) {
        this.delegate = delegate;
    }

    @Override
    public final <T> ListenableFuture<T> submit(Callable<T> task) {
        // super.submit returns the task made by newTaskFor, so the returned future is a
        // TrustedListenableFutureTask.
        return (ListenableFuture<T>) super.submit(task);
    }

    @Override
    protected final <T> RunnableFuture<T> newTaskFor(Callable<T> callable) {
        return new TrustedListenableFutureTask<>(callable);
    }

    @Override
    protected final <T> RunnableFuture<T> newTaskFor(Runnable runnable, T value) {
        // The Runnable is adapted to a Callable that returns the given value once it has run.
        return new TrustedListenableFutureTask<>(Executors.callable(runnable, value));
    }

    @Override
    public final void execute(Runnable command) {
        // Every task, including those from submit and invokeAll, ends up here and runs on the
        // delegate's threads.
        delegate.execute(command);
    }

    @Override
    public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return delegate.awaitTermination(timeout, unit);
    }

    @Override
    public final boolean isShutdown() {
        return delegate.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return delegate.isTerminated();
    }

    @Override
    public final void shutdown() {
        delegate.shutdown();
    }

    @Override
    public final List<Runnable> shutdownNow() {
        return delegate.shutdownNow();
    }
}
