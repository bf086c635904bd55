package recaptcha;

/** Builder of RecaptchaRequest; the parameter only tells the constructor apart. */
public final class RecaptchaRequestBuilder extends GeneratedBuilder<RecaptchaRequest, RecaptchaRequestBuilder> {

    /**
     * marker is ignored; starts from RecaptchaRequest's default instance.
     */
    public RecaptchaRequestBuilder(BuilderMarker marker) {
        super(RecaptchaRequest.getDefaultInstance());
    }
}
