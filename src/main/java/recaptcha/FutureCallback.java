package recaptcha;

/** Told a future's outcome. */
public interface FutureCallback<V> {

    /**
     * result may be null when the future succeeded with null.
     */
    void onSuccess(V result);

    void onFailure(Throwable failure);
}
