package recaptcha;

import java.util.WeakHashMap;

/** The state of each live thread. */
public final class ThreadStateRegistry {
    /**
     * Weak keys drop a thread's state once its Thread object is collected.
     */
    public static final WeakHashMap<Thread, ThreadState> STATES = new WeakHashMap<>();

    private ThreadStateRegistry() {
    }
}
