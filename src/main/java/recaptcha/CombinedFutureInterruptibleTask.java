/*
 * Links an interruptible task to the owner future it fills. execute submits the task to its
 * executor, and the run calls compute. The result is handed to setValue, and a failure goes to the
 * owner. isDone reports the owner's state rather than the task's own.
 */
package recaptcha;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/** Task that computes a value for its owner future, run on its executor. */
public abstract class CombinedFutureInterruptibleTask extends InterruptibleTask {
    private final TaskOwner future;
    private final Executor executor;

    public CombinedFutureInterruptibleTask(TaskOwner owner, Executor executor) {
        this.future = owner;
        this.executor = executor;
    }

    public abstract Object compute() throws Exception;

    public abstract String pendingToString();

    public abstract void setValue(Object value);

    /** Runs this task on its executor; a refused task fails the owner. */
    public final void execute() {
        try {
            executor.execute(this);
        } catch (RejectedExecutionException e) {
            // Without this, the owner would never complete when the executor refuses the task.
            future.setException(e);
        }
    }

    @Override
    public final boolean isDone() {
        return future.isDone();
    }

    @Override
    public final Object runInterruptibly() throws Exception {
        return compute();
    }

    @Override
    public final void afterRanInterruptiblySuccess(Object result) {
        setValue(result);
    }

    @Override
    public final void afterRanInterruptiblyFailure(Throwable error) {
        // An ExecutionException is unwrapped so the owner fails with the underlying cause; a
        // CancellationException cancels the owner without interrupting it.
        if (error instanceof ExecutionException) {
            future.setException(error.getCause());
        } else if (error instanceof CancellationException) {
            future.cancel(false);
        } else {
            future.setException(error);
        }
    }

    @Override
    public final String toPendingString() {
        return pendingToString();
    }
}
