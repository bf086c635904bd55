package recaptcha;

/** Step of a chain that holds the future it follows. */
public final class ChainOwner {
    public final ListenableFutureBase<?> source;

    public ChainOwner(ListenableFutureBase<?> source) {
        this.source = source;
    }
}
