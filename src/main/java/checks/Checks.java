package checks;

import android.app.Activity;
import android.view.View;

import com.facebook.appevents.internal.AppEventUtility;

import kotlin.jvm.internal.Intrinsics;

/**
 * Static forwards; each method only passes its arguments to the library call named in its comment.
 */
public final class Checks {

    /** Throws a NullPointerException naming the parameter when value is null. */
    public static void checkParameterNotNull(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** The root view of activity's window, or null (Facebook's AppEventUtility.getRootView). */
    public static View getRootView(Activity activity) {
        return AppEventUtility.getRootView(activity);
    }

    /** a followed by b's text (Kotlin's Intrinsics.stringPlus). */
    public static String stringPlus(String a, Object b) {
        return Intrinsics.stringPlus(a, b);
    }
}
