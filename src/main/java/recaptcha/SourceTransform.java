package recaptcha;

/** Adds one source's signals to the bundle it is given. */
public final class SourceTransform implements AsyncFunction<SignalsBundle, SignalsBundle> {
    public final SignalSource source;

    public SourceTransform(SignalSource source) {
        this.source = source;
    }

    @Override
    public ListenableFuture<SignalsBundle> apply(SignalsBundle bundle) {
        // Returns the source's future unchanged, so a failure in addTo passes straight through.
        return source.addTo(bundle);
    }
}
