package client;

/** The client's connection to the reCAPTCHA service. */
public final class ApiClient {

    /** The service the calls go to (a recaptcha.HandleService). */
    public final Object service;

    /**
     * service is stored as given, with no null or type check.
     */
    public ApiClient(Object service) {
        this.service = service;
    }
}
