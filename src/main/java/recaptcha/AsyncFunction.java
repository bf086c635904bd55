package recaptcha;

/** Turns an input into a future of the output. */
public interface AsyncFunction<I, O> {
    /**
     * May throw; CatchingFuture turns such a throw into a failed future.
     */
    ListenableFuture<O> apply(I input) throws Exception;
}
