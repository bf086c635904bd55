/*
 * Declares a task that starts asynchronous work and returns a listenable future for its eventual
 * result.
 */
package recaptcha;

public interface AsyncCallable<V> {
    ListenableFuture<V> call() throws Exception;
}
