package recaptcha;

/** Futures that are already done. */
public final class CompletedFuture {

    /** Done with the value null. */
    public static final ListenableFuture<Object> NULL = Futures.immediateFuture(null);

    /**
     * Holds only constants; no instances are made.
     */
    private CompletedFuture() {
    }
}
