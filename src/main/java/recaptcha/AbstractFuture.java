/*
 * Holds one outcome in the volatile value field and changes it only by compare-and-set, so once
 * value holds a done result no later call changes it. get waits on the future's monitor until
 * complete wakes it. Listeners wait in a list until completion and then run on their executors.
 * setFuture installs a SetFuture marker that keeps this future pending while it follows another
 * one, and cancelling is passed on to that future. Outcomes are stored wrapped (NULL for null,
 * Failure, Cancellation), and getDoneValue turns them back into a value or an exception.
 */
package recaptcha;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Future completed once with a value, a failure or a cancellation, or set to follow another
 * future; on completion it wakes the waiters and runs its listeners.
 */
public abstract class AbstractFuture<V> implements ListenableFuture<V> {

    private static final Logger log = Logger.getLogger(AbstractFuture.class.getName());

    /** Stands for a null result. */
    static final Object NULL = new Object();

    public static final AtomicHelper ATOMIC_HELPER = new AtomicHelper();

    /** Null while pending, a SetFuture while following another future, else the result. */
    public volatile Object value;

    /** Listeners with their executors; null once the future completed. */
    private List<Object[]> listeners = new ArrayList<>();

    /** Compare-and-set on {@link #value}. */
    public static final class AtomicHelper {
        /**
         * The updater finds the field by the name "value", so it needs value to stay a volatile
         * Object field with exactly that name.
         */
        @SuppressWarnings("rawtypes")
        private static final AtomicReferenceFieldUpdater<AbstractFuture, Object> VALUE =
                AtomicReferenceFieldUpdater.newUpdater(AbstractFuture.class, Object.class, "value");

        public boolean casValue(AbstractFuture<?> future, Object expect, Object update) {
            return VALUE.compareAndSet(future, expect, update);
        }
    }

    static final class Failure {
        final Throwable exception;

        Failure(Throwable exception) {
            // requireNonNull makes setException(null) throw before the compare-and-set, so a
            // stored failure always has a cause.
            this.exception = Objects.requireNonNull(exception);
        }
    }

    static final class Cancellation {
        final boolean wasInterrupted;
        final Throwable cause;

        Cancellation(boolean wasInterrupted, Throwable cause) {
            this.wasInterrupted = wasInterrupted;
            this.cause = cause;
        }
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        // Waits on this future's monitor, and complete calls notifyAll under the same lock. The
        // loop rechecks after spurious wakeups and while value is only a SetFuture marker.
        synchronized (this) {
            while (!isDone()) {
                wait();
            }
        }
        return getDoneValue(value);
    }

    @Override
    public V get(long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        // The deadline is fixed once, so each wakeup waits only for the time left. For example,
        // with a 2 s timeout and a wakeup after 1.5 s, the next wait is 0.5 s.
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        synchronized (this) {
            while (!isDone()) {
                long left = deadline - System.nanoTime();
                if (left <= 0) {
                    throw new TimeoutException("Waited " + timeout + " " + unit + " for " + this);
                }
                TimeUnit.NANOSECONDS.timedWait(this, left);
            }
        }
        return getDoneValue(value);
    }

    @SuppressWarnings("unchecked")
    private V getDoneValue(Object obj) throws ExecutionException {
        // A Cancellation becomes a CancellationException carrying the recorded cause. A Failure
        // becomes an ExecutionException wrapping the original exception. NULL turns back into
        // null.
        if (obj instanceof Cancellation) {
            CancellationException exception = new CancellationException("Task was cancelled.");
            exception.initCause(((Cancellation) obj).cause);
            throw exception;
        }
        if (obj instanceof Failure) {
            throw new ExecutionException(((Failure) obj).exception);
        }
        return obj == NULL ? null : (V) obj;
    }

    @Override
    public boolean isDone() {
        Object localValue = value;
        // A SetFuture marker still counts as pending, so get keeps waiting until value is
        // replaced.
        return localValue != null && !(localValue instanceof SetFuture);
    }

    @Override
    public boolean isCancelled() {
        return value instanceof Cancellation;
    }

    /** Whether the future was cancelled with interruption. */
    protected final boolean wasInterrupted() {
        Object localValue = value;
        return localValue instanceof Cancellation && ((Cancellation) localValue).wasInterrupted;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        Object localValue = value;
        // The loop retries because value may change between the read and the compare-and-set. Once
        // value holds a result, cancel returns false.
        while (localValue == null || localValue instanceof SetFuture) {
            Cancellation cancellation = new Cancellation(
                    mayInterruptIfRunning, new CancellationException("Future.cancel() was called."));
            if (ATOMIC_HELPER.casValue(this, localValue, cancellation)) {
                if (mayInterruptIfRunning) {
                    interruptTask();
                }
                // Waiters and listeners are released after interruptTask. The cancellation then
                // reaches a followed future with the same interruption flag.
                complete(this);
                if (localValue instanceof SetFuture) {
                    ((SetFuture<?>) localValue).future.cancel(mayInterruptIfRunning);
                }
                return true;
            }
            localValue = value;
        }
        return false;
    }

    /** Called on cancellation with interruption; interrupts the running task. */
    protected void interruptTask() {
    }

    /** Called once when the future completes, before the listeners run. */
    protected void afterDone() {
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        Objects.requireNonNull(listener, "Runnable was null.");
        Objects.requireNonNull(executor, "Executor was null.");
        synchronized (this) {
            // A null list means complete has already run, so the listener runs at once. The check
            // and the append share the lock that complete uses to take the list, so each listener
            // is handed to its executor exactly once.
            if (listeners != null) {
                listeners.add(new Object[] {listener, executor});
                return;
            }
        }
        executeListener(listener, executor);
    }

    protected boolean set(V result) {
        // A null result is stored as NULL, because null in value means pending.
        if (ATOMIC_HELPER.casValue(this, null, result == null ? NULL : result)) {
            complete(this);
            return true;
        }
        return false;
    }

    protected boolean setException(Throwable throwable) {
        if (ATOMIC_HELPER.casValue(this, null, new Failure(throwable))) {
            complete(this);
            return true;
        }
        return false;
    }

    /** Completes this future with the result of the other one, once that one completes. */
    protected boolean setFuture(ListenableFuture<? extends V> future) {
        Objects.requireNonNull(future);
        Object localValue = value;
        if (localValue == null) {
            // The outcome of a future that is already done is copied straight in, with no marker.
            if (future.isDone()) {
                if (ATOMIC_HELPER.casValue(this, null, getFutureValue(future))) {
                    complete(this);
                    return true;
                }
                return false;
            }
            SetFuture<V> follower = new SetFuture<>(this, future);
            if (ATOMIC_HELPER.casValue(this, null, follower)) {
                try {
                    // The follower listens through the direct executor. If registering it throws,
                    // this future fails with that exception instead of staying on the marker.
                    future.addListener(follower, DirectExecutor.INSTANCE);
                } catch (RuntimeException | Error e) {
                    if (ATOMIC_HELPER.casValue(this, follower, new Failure(e))) {
                        complete(this);
                    }
                }
                return true;
            }
            localValue = value;
        }
        // If this future was already cancelled, the given future is cancelled too, with the same
        // interruption flag. Any other done state leaves the given future alone.
        if (localValue instanceof Cancellation) {
            future.cancel(((Cancellation) localValue).wasInterrupted);
        }
        return false;
    }

    /** The result of a done future in the form kept in {@link #value}. */
    public static Object getFutureValue(ListenableFuture<?> future) {
        if (future instanceof AbstractFuture) {
            Object localValue = ((AbstractFuture<?>) future).value;
            // An interrupted cancellation is copied as not interrupted, so the follower does not
            // record an interruption of its own.
            if (localValue instanceof Cancellation && ((Cancellation) localValue).wasInterrupted) {
                return new Cancellation(false, ((Cancellation) localValue).cause);
            }
            if (localValue != null && !(localValue instanceof SetFuture)) {
                return localValue;
            }
        }
        if (future.isCancelled()) {
            return new Cancellation(false, new CancellationException("Future was cancelled."));
        }
        try {
            // Other future types are read with a get that ignores interruption. A thrown exception
            // becomes a Failure or a Cancellation, and an ExecutionException with no cause is
            // itself the failure.
            Object result = Futures.getUninterruptibly(future);
            return result == null ? NULL : result;
        } catch (ExecutionException e) {
            return new Failure(e.getCause() == null ? e : e.getCause());
        } catch (CancellationException e) {
            return new Cancellation(false, e);
        } catch (RuntimeException | Error e) {
            return new Failure(e);
        }
    }

    /** Wakes the waiters, then runs afterDone and the listeners. */
    public static void complete(AbstractFuture<?> future) {
        List<Object[]> toRun;
        // The list is taken and set to null under the lock, so any later addListener runs its
        // listener directly. Listeners then run outside the lock, after afterDone.
        synchronized (future) {
            toRun = future.listeners;
            future.listeners = null;
            future.notifyAll();
        }
        future.afterDone();
        if (toRun != null) {
            for (Object[] entry : toRun) {
                executeListener((Runnable) entry[0], (Executor) entry[1]);
            }
        }
    }

    private static void executeListener(Runnable runnable, Executor executor) {
        try {
            executor.execute(runnable);
        } catch (RuntimeException e) {
            log.log(Level.SEVERE,
                    "RuntimeException while executing runnable " + runnable + " with executor " + executor, e);
        }
    }
}
