package recaptcha;

/** A named scope opened by a channel, with its extras; tracked ones are kept per thread. */
public final class ScopedChannel implements Scope {

    public final String name;
    public final FailureProvider parent;
    public final FrozenMapBase extras;
    /**
     * Fixed at construction, like the other fields.
     */
    public final boolean tracked;

    public ScopedChannel(String name, FailureProvider parent, FrozenMapBase extras, boolean tracked) {
        this.name = name;
        this.parent = parent;
        this.extras = extras;
        this.tracked = tracked;
    }

    @Override
    public String toString() {
        return name;
    }
}
