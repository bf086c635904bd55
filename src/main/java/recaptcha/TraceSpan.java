package recaptcha;

import java.io.Closeable;

/** A span of traced work; closing it makes the scope before it current again. */
public final class TraceSpan implements Closeable {

    public final String name;
    private final Scope previous;

    public TraceSpan(String name, Scope previous) {
        this.name = name;
        this.previous = previous;
    }

    @Override
    public void close() {
        // Restores previous whatever is current now, so spans must close in reverse order of
        // opening.
        Scopes.setCurrent(previous);
    }
}
