package recaptcha;

import android.net.Uri;

/** Appends a suffix to the path of a {@link Uri}. */
public final class UriPathAppender {
  public static Uri appendPath(Uri uriToAppendTo, String path) {
    Uri.Builder out = uriToAppendTo.buildUpon();
    String originalPathSegment = String.valueOf(uriToAppendTo.getPath());
    return out.path(originalPathSegment.concat(path)).build();
  }
}
