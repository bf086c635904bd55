/*
 * A channel whose failure is one exception shared by the whole class; its constructor passes an
 * empty string and the current platform time to the base channel. Opening a channel returns a
 * scoped channel bound to this handler, with tracking on in the two-argument form and chosen by
 * the caller in the three-argument form.
 */
package recaptcha;

import java.util.WeakHashMap;

public final class TestRequestHandler extends AbstractChannel<TestRequestHandler> implements FailureProvider {
    /**
     * Created once for the class, so every handler reports the same exception object.
     */
    public static final RecaptchaException SHARED_EXCEPTION = new RecaptchaException();
    public final RecaptchaException failure;

    public TestRequestHandler() {
        super("", Platform.instance.currentTime());
        this.failure = SHARED_EXCEPTION;
    }

    @Override
    public final Scope openChannel(String name, FrozenMapBase extras) {
        WeakHashMap<Thread, ThreadState> threads = Scopes.threads;
        return new ScopedChannel(name, this, extras, true);
    }

    @Override
    public final Scope openChannel(String name, FrozenMapBase extras, boolean track) {
        if (track) {
            WeakHashMap<Thread, ThreadState> threads = Scopes.threads;
        }

        return new ScopedChannel(name, this, extras, track);
    }

    @Override
    public final Exception getFailure() {
        return this.failure;
    }
}
