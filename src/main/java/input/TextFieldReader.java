package input;

import android.widget.TextView;

import com.facebook.appevents.codeless.internal.ViewHierarchy;

public final class TextFieldReader {

    /**
     * Kept for callers that want an instance; readText itself is static.
     */
    public static final TextFieldReader INSTANCE = new TextFieldReader();

    /** The view's text, or "" when it has none. */
    public static String readText(TextView textView) {
        return ViewHierarchy.getTextOfView(textView);
    }
}
