package views;

import android.view.View;

public final class ViewVisibility {

    /** Whether the view exists and is VISIBLE. */
    public static boolean isVisible(View view) {
        // Checks only the view's own flag; a VISIBLE view inside a hidden parent still counts.
        return view != null && view.getVisibility() == View.VISIBLE;
    }
}
