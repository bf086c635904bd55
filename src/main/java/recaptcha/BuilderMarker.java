package recaptcha;

/** Parameter type that only tells builder constructors apart. */
public final class BuilderMarker {
    /**
     * Never made outside this class, so callers pass null.
     */
    private BuilderMarker() {
    }
}
