package recaptcha;

/** Builder of RecaptchaResponse; the parameter only tells the constructor apart. */
public final class Builder extends GeneratedBuilder<RecaptchaResponse, Builder> {

    public Builder(ListSupport marker) {
        super(RecaptchaResponse.getDefaultInstance());
    }
}
