package recaptcha;

/** Builder of TokenRequest; the parameter only tells the constructor apart. */
public final class TokenRequestBuilder extends GeneratedBuilder<TokenRequest, TokenRequestBuilder> {

    public TokenRequestBuilder(BuilderMarker marker) {
        // Every builder starts from TokenRequest's default instance, and marker is ignored.
        super(TokenRequest.getDefault());
    }
}
