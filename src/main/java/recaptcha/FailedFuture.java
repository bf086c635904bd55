/*
 * Future that is already failed with the given throwable when constructed.
 */
package recaptcha;

public final class FailedFuture<V> extends BaseFuture<V> {
    public FailedFuture(Throwable th) {
        setFailure(th);
    }
}
