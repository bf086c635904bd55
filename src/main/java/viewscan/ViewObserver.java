package viewscan;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * The Facebook SDK's suggested-events view observer as DeferredViewTask reads it: the activity
 * whose clickable views are tracked, held weakly.
 */
public final class ViewObserver {
    public static final Companion Companion = new Companion();

    /**
     * Held weakly so the observer never keeps a destroyed activity alive; get() returns null once
     * it is collected.
     */
    public final WeakReference<Activity> activityReference;

    public ViewObserver(Activity activity) {
        this.activityReference = new WeakReference<>(activity);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
