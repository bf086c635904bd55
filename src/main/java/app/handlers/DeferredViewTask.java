/*
 * Runnable that performs one of three deferred actions chosen by kind: scrolling a combine detail
 * screen's scroll view back to the top, attaching click tracking to the text views of an observed
 * activity, or signalling that a settings fetch has completed.
 */
package app.handlers;

import android.app.Activity;
import android.view.View;
import android.widget.ScrollView;

import com.app.sefamerve.R;
import com.app.sefamerve.activity.combinedetail.CombineDetailActivity;

import checks.Checks;
import app.ui.DeviceUtils;
import internal.GlobalSettingsFetcher;
import viewscan.ViewClickTracker;
import viewscan.ViewCollector;
import viewscan.ViewObserver;

public final class DeferredViewTask implements Runnable {
   public final Object target;
   public final int kind;

   public DeferredViewTask(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0: {
         CombineDetailActivity activity = (CombineDetailActivity)this.target;
         ScrollView scrollView = (ScrollView)activity.findCachedViewById(R.id.scrollView);
         // The lookup can return null when the view is absent, and the scroll is skipped in that
         // case.
         if(scrollView != null) {
            scrollView.scrollTo(0, 0);
         }
         return;
      }
      case 1: {
         ViewObserver observer = (ViewObserver)this.target;
         try {
            // Any exception during the walk ends it inside the catch below, so views after the
            // failing one stay untracked.
            View rootView = Checks.getRootView(observer.activityReference.get());
            Activity activity = observer.activityReference.get();
            // Both the root view and the activity must still be available; otherwise nothing is
            // tracked.
            if(rootView != null && activity != null) {
               for(View child : ViewCollector.collectViews(rootView)) {
                  // Views flagged as sensitive are skipped before their text is read.
                  if(DeviceUtils.isSensitiveField(child)) {
                     continue;
                  }
                  String text = ViewCollector.getText(child);
                  // only views with non-empty text of at most 300 characters are tracked
                  if(text.length() > 0 && text.length() <= 300) {
                     ViewClickTracker.Companion tracker = ViewClickTracker.Companion;
                     String localClassName = activity.getLocalClassName();
                     tracker.attach(child, rootView, localClassName);
                  }
               }
            }
         } catch (Exception e) {
         }
         return;
      }
      default: {
         GlobalSettingsFetcher.Callback callback = (GlobalSettingsFetcher.Callback)this.target;
         callback.onCompleted();
         return;
      }
      }
   }
}
