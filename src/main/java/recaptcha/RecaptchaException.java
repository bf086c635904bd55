/*
 * Checked exception whose message, when one is given, is checked to be non-null.
 */
package recaptcha;

import checks.Checks;

public final class RecaptchaException extends Exception {
    public RecaptchaException() {
    }

    public RecaptchaException(String str) {
        super(str);
        Checks.checkParameterNotNull(str, "msg");
    }
}
