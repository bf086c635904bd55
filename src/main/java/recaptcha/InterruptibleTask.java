/*
 * Runs a task at most once and lets another thread interrupt it only while it runs. run records
 * the running thread under the object's lock, and interruptTask interrupts that thread under the
 * same lock. run clears the record under the lock before it reports the outcome, so a late
 * interrupt cannot reach the thread after the task has ended.
 */
package recaptcha;

/** Task run once on some thread; cancellation may interrupt that thread while it runs. */
public abstract class InterruptibleTask implements Runnable {
    private Thread runner;
    private boolean started;
    private boolean interrupted;

    @Override
    public final void run() {
        synchronized (this) {
            // A second call of run, on any thread, returns at once without running anything.
            if (started) {
                return;
            }
            started = true;
            runner = Thread.currentThread();
        }
        // A task that is already done, such as one cancelled before it started, skips the work and
        // reports neither success nor failure.
        boolean run = !isDone();
        Object result = null;
        Throwable error = null;
        try {
            if (run) {
                result = runInterruptibly();
            }
        } catch (Throwable t) {
            // Throwable is caught so that Errors are reported through afterRanInterruptiblyFailure
            // as well.
            error = t;
        } finally {
            synchronized (this) {
                // Cleared under the lock, so an interruptTask after this point finds no runner and
                // interrupts nothing.
                runner = null;
                if (interrupted) {
                    // the interrupt was meant for this task only
                    Thread.interrupted();
                }
            }
        }
        // The callbacks run outside the try, so an exception they throw reaches run's caller.
        if (run) {
            if (error == null) {
                afterRanInterruptiblySuccess(result);
            } else {
                afterRanInterruptiblyFailure(error);
            }
        }
    }

    /** Interrupts the thread running this task, if any. */
    public final void interruptTask() {
        synchronized (this) {
            if (runner != null) {
                interrupted = true;
                runner.interrupt();
            }
        }
    }

    public abstract boolean isDone();

    public abstract Object runInterruptibly() throws Exception;

    public abstract void afterRanInterruptiblySuccess(Object result);

    public abstract void afterRanInterruptiblyFailure(Throwable error);

    public abstract String toPendingString();

    @Override
    public String toString() {
        return (runner != null ? "running=[RUNNING ON " + runner.getName() + "]" : "running=[NOT STARTED YET]")
                + ", " + toPendingString();
    }
}
