/*
 * Pairs a listenable future with a scheduled future. Results and listeners come from the wrapped
 * future; delay and ordering come from the scheduled one.
 */
package recaptcha;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledListenableFuture<V> extends ForwardingListenableFuture<V> implements ScheduledFuture<V> {
    public final ScheduledFuture<?> scheduled;

    public ScheduledListenableFuture(ListenableFuture<V> listenableFuture, ScheduledFuture<?> scheduledFuture) {
        super(listenableFuture);
        this.scheduled = scheduledFuture;
    }

    @Override
    public final boolean cancel(boolean z) {
        boolean cancel = this.future.cancel(z);
        // The schedule is cancelled only when the wrapped future accepted cancellation, so a
        // future that has already completed leaves the schedule untouched.
        if (cancel) {
            this.scheduled.cancel(z);
        }
        return cancel;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Delayed obj) {
        return this.scheduled.compareTo((Delayed) obj);
    }

    @Override // java.util.concurrent.Delayed
    public final long getDelay(TimeUnit timeUnit) {
        return this.scheduled.getDelay(timeUnit);
    }
}
