package recaptcha;

/**
 * Makes the interceptors that watch a stream's reads.
 */
public interface InterceptorFactory {

    /** A new interceptor, or null for none. */
    Interceptor create();
}
