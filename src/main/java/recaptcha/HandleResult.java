package recaptcha;

import java.util.List;

/** What the service answers to init: the site key and the additional arguments its actions may carry. */
public final class HandleResult {

    public final String siteKey;
    /**
     * Held as given, not copied, so later changes to the caller's list show here.
     */
    public final List<String> acceptableAdditionalArgs;

    public HandleResult(String siteKey, List<String> acceptableAdditionalArgs) {
        this.siteKey = siteKey;
        this.acceptableAdditionalArgs = acceptableAdditionalArgs;
    }
}
