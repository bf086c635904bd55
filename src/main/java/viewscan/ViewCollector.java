package viewscan;

import android.view.View;

import com.facebook.appevents.suggestedevents.SuggestedEventViewHierarchy;

import java.util.ArrayList;

/** Facebook's SuggestedEventViewHierarchy under the names DeferredViewTask uses. */
public final class ViewCollector {
    public static final ViewCollector INSTANCE = new ViewCollector();

    private ViewCollector() {
    }

    /** The clickable views under root. */
    public static ArrayList<View> collectViews(View root) {
        // Copied into a new ArrayList, so callers can change it without touching the SDK's list.
        return new ArrayList<>(SuggestedEventViewHierarchy.getAllClickableViews(root));
    }

    /** The text of view and its children. */
    public static String getText(View view) {
        // Walks the view's children recursively, collecting their text.
        return SuggestedEventViewHierarchy.getTextOfViewRecursively(view);
    }
}
