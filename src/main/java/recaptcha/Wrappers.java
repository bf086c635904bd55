package recaptcha;

/** Wraps functions for the futures; no trace is kept here, so a function runs as it is. */
public final class Wrappers {

    private Wrappers() {
    }

    public static <I, O> AsyncFunction<I, O> wrap(AsyncFunction<I, O> function) {
        // Returns the same function, so wrapping changes nothing.
        return function;
    }
}
