/*
 * Runs once an inner work future is ready and, while holding the worker's lock, either sets the
 * worker's future to retry when its constraints are unmet or links that future to the inner one.
 */
package androidx.work.impl.workers;

import com.google.common.util.concurrent.ListenableFuture;

public final class WorkConstraintRunnable implements Runnable {

    public final ConstraintTrackingWorker worker;
    public final ListenableFuture innerFuture;

    public WorkConstraintRunnable(ConstraintTrackingWorker worker, ListenableFuture innerFuture) {
        this.worker = worker;
        this.innerFuture = innerFuture;
    }

    @Override
    public void run() {
        synchronized (worker.mLock) {
            if (worker.mAreConstraintsUnmet) {
                worker.setFutureRetry();
            } else {
                worker.mFuture.setFuture(innerFuture);
            }
        }
    }
}
