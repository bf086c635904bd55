package recaptcha;

/** Builder of RecaptchaResponse; the parameter only tells the constructor apart. */
public final class RecaptchaResponseBuilder extends GeneratedBuilder<RecaptchaResponse, RecaptchaResponseBuilder> {

    /**
     * marker is ignored; starts from RecaptchaResponse's default instance.
     */
    public RecaptchaResponseBuilder(BuilderMarker marker) {
        super(RecaptchaResponse.getDefaultInstance());
    }
}
