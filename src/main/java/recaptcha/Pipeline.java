package recaptcha;

/** Pipeline whose current step is a future. */
public final class Pipeline {
    /**
     * Final, so moving to another step needs a new Pipeline.
     */
    public final ListenableFuture<?> step;

    public Pipeline(ListenableFuture<?> step) {
        this.step = step;
    }
}
