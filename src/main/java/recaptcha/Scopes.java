package recaptcha;

import java.util.WeakHashMap;

/** The scope current on each thread. */
public final class Scopes {

    /** The state of each live thread. */
    public static final WeakHashMap<Thread, ThreadState> threads = ThreadStateRegistry.STATES;
    /**
     * ThreadLocal, so each thread sees only the scope it set itself.
     */
    private static final ThreadLocal<Scope> CURRENT = new ThreadLocal<>();

    private Scopes() {
    }

    /** Makes scope current on this thread; returns the scope that was. */
    public static Scope setCurrent(Scope scope) {
        // The previous scope is returned so the caller can restore it with setCurrent when its
        // scope ends.
        Scope previous = CURRENT.get();
        CURRENT.set(scope);
        return previous;
    }
}
