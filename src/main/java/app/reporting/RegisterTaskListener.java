/*
 * Adapts one stored payload to four callback interfaces. onSuccess forwards a result to register
 * fragment code, and then counts down a latch. onComplete is chosen by kind, and apply is an
 * event-store step that clears dropped-event logs and stamps the metrics upload time. Only
 * onComplete reads kind.
 */
package app.reporting;

import android.database.sqlite.SQLiteDatabase;

import com.app.sefamerve.fragment.register.RegisterFragment;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreFunction;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.BindRequestAccess;

import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import persistence.LocalEventStore;

import kotlin.jvm.functions.Function1;

/**
 * What payload must hold depends on the method: Function1 for onSuccess, a CountDownLatch for then, a
 * String or a Firebase messaging bind request for onComplete, and an SQLiteEventStore for apply.
 */
public final class RegisterTaskListener implements OnSuccessListener<Object>, OnCompleteListener<Object>,
        EventStoreFunction<Object, Object>, Continuation<Object, Object> {
    public final Object payload;
    public final int kind;

    /**
     * Stores target as payload without checking its type, so a wrong type fails with
     * ClassCastException only when the matching callback runs.
     */
    public RegisterTaskListener(Object target, int tag) {
        kind =  tag;
        payload = target;
    }

    @Override
    public final void onSuccess(Object obj) {
        RegisterFragment.invokeAfterTwoAuthCallback((Function1) payload, obj);
    }

    @Override
    public final Object then(Task<Object> task) {
        ((CountDownLatch) payload).countDown();
        // The task's result is ignored, even for a failed task, and the null returned becomes the
        // continuation's result after the latch is released.
        return null;
    }

    @Override
    public final void onComplete(Task<Object> task) {
        switch (kind) {
            // Kind 1 logs the task's success or failure; every other kind finishes the bind request
            // whatever the task result.
            case 1:
                String region = (String) payload;
                if (task.isSuccessful()) {
                    com.blankj.utilcode.util.LogUtils.d("FirebaseAnalytics",
                            "User successfully unsubscribe to region " + region);
                } else {
                    com.blankj.utilcode.util.LogUtils.e("FirebaseAnalytics",
                            "User not unsubscribe to region " + region);
                }
                break;
            default:
                BindRequestAccess.finish(payload);
                break;
        }
    }

    @Override
    public final Object apply(Object obj) {
        SQLiteEventStore eventStore = (SQLiteEventStore) payload;
        SQLiteDatabase db = (SQLiteDatabase) obj;
        Objects.requireNonNull(eventStore);

        // Every row of log_event_dropped is removed first, and the upload time is recorded after
        // it; both statements run on the database passed in.
        db.compileStatement("DELETE FROM log_event_dropped").execute();

        // The time comes from the event store's wall clock in milliseconds and is written straight
        // into the SQL text as a number.
        long nowMs = LocalEventStore.wallClock(eventStore).getTime();
        db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + nowMs).execute();

        return null;
    }
}
