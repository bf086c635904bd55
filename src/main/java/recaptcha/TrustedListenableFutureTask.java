/*
 * A future whose value comes from a task built around an async callable. A plain Callable is
 * wrapped so that its result becomes an immediate future. run executes the task if it is still
 * held and then drops it. afterDone interrupts a task it still holds when this future was
 * cancelled with interruption.
 */
package recaptcha;

import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;

/** Future of a task that runs when this is run. */
public final class TrustedListenableFutureTask<V> extends FutureImpl<V> implements RunnableFuture<V> {
    private volatile InterruptibleTask task;

    public TrustedListenableFutureTask(AsyncCallable<V> callable) {
        this.task = new AsyncCallableTask(this, callable);
    }

    public TrustedListenableFutureTask(Callable<V> callable) {
        this((AsyncCallable<V>) () -> Futures.immediateFuture(callable.call()));
    }

    @Override
    public void run() {
        InterruptibleTask localTask = task;
        if (localTask != null) {
            localTask.run();
        }
        task = null;
    }

    @Override
    protected void afterDone() {
        InterruptibleTask localTask = task;
        if (wasInterrupted() && localTask != null) {
            localTask.interruptTask();
        }
        task = null;
    }
}
