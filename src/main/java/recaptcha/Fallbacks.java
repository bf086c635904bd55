package recaptcha;

/** What execute goes on with when the signals can't be collected. */
public final class Fallbacks {

    /** No signals. */
    public static final AsyncFunction<Exception, SignalResultBase> HANDLER = failure -> Futures.immediateFuture(
            new OutOfGuardsSignalResults(new SignalMap<>(new Object[0], 0), MobileSignalResults.getDefaultInstance()));

    /**
     * Only the static handler is used; no instances are made.
     */
    private Fallbacks() {
    }
}
