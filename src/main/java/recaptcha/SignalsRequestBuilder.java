/*
 * Builder of SignalsRequest whose starting message is SignalsRequest's default instance, handed to
 * GeneratedBuilder.
 */
package recaptcha;

/** Builder of SignalsRequest. */
public final class SignalsRequestBuilder extends GeneratedBuilder<SignalsRequest, SignalsRequestBuilder> {

    public SignalsRequestBuilder() {
        super(SignalsRequest.getDefaultInstance());
    }
}
