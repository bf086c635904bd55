package viewscan;

import android.view.View;

import com.facebook.appevents.suggestedevents.ViewOnClickListener;

/** Facebook's suggested-events ViewOnClickListener under the name DeferredViewTask uses. */
public final class ViewClickTracker {
    public static final Companion Companion = new Companion();

    private ViewClickTracker() {
    }

    public static final class Companion {
        private Companion() {
        }

        /** Puts the suggested-events click listener on view (the screen's root and name go along). */
        public void attach(View view, View rootView, String activityName) {
            // The $facebook_core_release suffix is Kotlin's mangled name for an internal member,
            // which lets Java call it.
            ViewOnClickListener.Companion.attachListener$facebook_core_release(view, rootView, activityName);
        }
    }
}
