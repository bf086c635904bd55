package recaptcha;

/** Source that adds its signals to a bundle. */
public interface SignalSource {

    /** Future of the bundle with this source's signals added. */
    ListenableFuture<SignalsBundle> addTo(SignalsBundle bundle);
}
