package recaptcha;

import android.content.Context;

/** The verification history kept per site key. */
public final class HandleUtils {

    static final String PREFERENCES = "recaptcha_verification_history";

    private HandleUtils() {
    }

    /** The verification history token kept for the site key; empty when there is none. */
    public static String getVerificationToken(Context context, String siteKey) {
        // The preferences file is private to the app. A site key with no stored entry yields the
        // empty string.
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(siteKey, "");
    }
}
