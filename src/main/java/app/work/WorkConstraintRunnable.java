package app.work;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import futures.DelegateFuture;

/**
 * Runs under the worker's lock so the flag check and the follow-up action cannot interleave with
 * another thread changing that flag.
 */
public final class WorkConstraintRunnable implements Runnable {

    public final ConstraintTrackingWorker worker;
    public final DelegateFuture callback;

    public WorkConstraintRunnable(ConstraintTrackingWorker worker, DelegateFuture callback) {
        this.worker = worker;
        this.callback = callback;
    }

    @Override
    public void run() {
        synchronized (worker.g) {
            if (worker.h) {
                worker.i();
            } else {
                worker.z.m(callback);
            }
        }
    }
}
