package recaptcha;

import android.net.Uri;

/** Uri helpers. */
public final class UriUtils {

    private UriUtils() {
    }

    /** The uri with suffix added to its path. */
    public static Uri withSuffix(Uri uri, String suffix) {
        return uri.buildUpon().path(uri.getPath() + suffix).build();
    }
}
