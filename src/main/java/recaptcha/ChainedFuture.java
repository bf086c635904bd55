package recaptcha;

import java.util.Collection;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Future that waits for all its input futures, then runs its task. When all must succeed, a
 * failed input fails it and a cancelled input cancels it.
 */
public class ChainedFuture<V> extends TaskOwner<V> {
    /** The inputs; cleared once they are done. */
    public volatile Collection<? extends ListenableFuture<?>> pending;
    private final AtomicInteger remaining;
    private volatile CombinedFutureInterruptibleTask task;

    public ChainedFuture(Collection<? extends ListenableFuture<?>> futures, boolean allMustSucceed, Callable<V> callable) {
        this.pending = futures;
        // Counts down once per input; the task runs when it reaches 0.
        this.remaining = new AtomicInteger(futures.size());
        this.task = new CallableTask(this, callable);
        // With no inputs nothing will call complete, so the task runs now.
        if (futures.isEmpty()) {
            runTask();
            return;
        }
        int i = 0;
        for (ListenableFuture<?> future : futures) {
            // Direct executor: the listener runs on the thread that completes the input.
            future.addListener(allMustSucceed ? new FutureRunnable(this, future, i++) : new ForwardingRunnable(this),
                    DirectExecutor.INSTANCE);
        }
    }

    /** Counts one input as done; after the last one the task runs. */
    public static void complete(ChainedFuture<?> future) {
        // Only the thread that takes the count to 0 runs the task, so it runs once.
        if (future.remaining.decrementAndGet() == 0) {
            future.runTask();
        }
    }

    private void runTask() {
        // All inputs are done; clearing them keeps afterDone from cancelling them.
        pending = null;
        CombinedFutureInterruptibleTask localTask = task;
        // Skipped when the future already finished, such as through a failed input.
        if (localTask != null && !isDone()) {
            localTask.execute();
        }
    }

    @Override
    protected void afterDone() {
        Collection<? extends ListenableFuture<?>> localPending = pending;
        if (localPending != null && isCancelled()) {
            boolean interrupt = wasInterrupted();
            for (ListenableFuture<?> future : localPending) {
                future.cancel(interrupt);
            }
        }
        CombinedFutureInterruptibleTask localTask = task;
        if (localTask != null && wasInterrupted()) {
            localTask.interruptTask();
        }
        pending = null;
        task = null;
    }
}
