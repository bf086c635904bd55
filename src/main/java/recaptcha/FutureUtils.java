package recaptcha;

/** The future helpers under the name some callers use. */
public final class FutureUtils extends Futures {

    private FutureUtils() {
    }
}
