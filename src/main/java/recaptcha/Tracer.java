package recaptcha;

/** Opens the spans of traced work; each span is current on its thread until closed. */
public final class Tracer {

    public TraceSpan beginSpan(String name) {
        // setCurrent returns the prior scope, which the span puts back when closed.
        return new TraceSpan(name, Scopes.setCurrent(new ScopedChannel(name, null, null, true)));
    }
}
