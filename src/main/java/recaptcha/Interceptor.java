package recaptcha;

/** Watches reads of a stream. */
public interface Interceptor {

    /** Called after each read that returned data. */
    void onRead();

    void close();
}
