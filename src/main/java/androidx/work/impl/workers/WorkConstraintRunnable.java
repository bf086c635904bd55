package androidx.work.impl.workers;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Runs under the worker's lock so the flag check and the follow-up action cannot interleave with
 * another thread changing that flag.
 */
public final class WorkConstraintRunnable implements Runnable {

    public final ConstraintTrackingWorker worker;
    public final ListenableFuture callback;

    public WorkConstraintRunnable(ConstraintTrackingWorker worker, ListenableFuture callback) {
        this.worker = worker;
        this.callback = callback;
    }

    @Override
    public void run() {
        synchronized (worker.mLock) {
            if (worker.mAreConstraintsUnmet) {
                worker.setFutureRetry();
            } else {
                worker.mFuture.setFuture(callback);
            }
        }
    }
}
