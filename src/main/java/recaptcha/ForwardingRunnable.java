/*
 * Runnable with two modes fixed by the constructor used: kind 0 completes a ChainedFuture, and
 * kind 1 runs a wrapped Runnable.
 */
package recaptcha;

public final class ForwardingRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ForwardingRunnable(Runnable runnable) {
        this.kind = 1;
        this.target = runnable;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                ChainedFuture.complete((ChainedFuture) this.target);
                return;
            // Every kind other than 0 runs the target as a Runnable.
            default:
                ((Runnable) this.target).run();
                return;
        }
    }

    public final String toString() {
        switch (this.kind) {
            case 1:
                return ((Runnable) this.target).toString();
            // Only the Runnable mode forwards toString; kind 0 uses Object's.
            default:
                return super.toString();
        }
    }

    public ForwardingRunnable(ChainedFuture future) {
        this.kind = 0;
        this.target = future;
    }
}
