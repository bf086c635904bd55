package recaptcha;

/** Step of a chain that holds the future it follows. */
public final class ChainOwner {
    public final ForwardingListenableFuture<?> source;

    public ChainOwner(ForwardingListenableFuture<?> source) {
        // Held as given; calls on it reach the future it wraps.
        this.source = source;
    }
}
