package recaptcha;

/** The function wrappers under the name some callers use. */
public final class FunctionWrappers extends Wrappers {

    private FunctionWrappers() {
    }
}
