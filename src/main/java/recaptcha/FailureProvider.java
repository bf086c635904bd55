/*
 * Channel that can open further channels and report a stored failure.
 */
package recaptcha;

public interface FailureProvider extends Channel {
    Channel openChannel(String str, FrozenMapBase frozenMapBase, boolean z);

    Exception getFailure();
}
