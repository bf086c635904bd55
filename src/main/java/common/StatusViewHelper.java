package common;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.app.sefamerve.R;

/**
 * Checks the included toolbar layout, as the binding of an included plain layout does.
 */
public final class StatusViewHelper {

    private StatusViewHelper() {
    }

    /**
     * Returns the toolbar inside the included view, or throws if the layout lacks it.
     */
    public static Toolbar bind(View view) {
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        if (toolbar == null) {
            // Fails at once with a generated binding's message, so no caller ever gets a null
            // toolbar.
            throw new NullPointerException("Missing required view with ID: toolbar");
        }
        return toolbar;
    }
}
