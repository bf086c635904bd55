package app.reporting;

import android.database.sqlite.SQLiteDatabase;

import androidx.activity.result.c_2;

import com.app.sefamerve.fragment.register.RegisterFragment;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import j6.p_2;

import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

import la.i0_2;
import la.j0_2;

import z5.b_2;

import kotlin.jvm.functions.Function1;

/**
 * What payload must hold depends on the method: Function1 for onSuccess, a CountDownLatch for then, a
 * String or j0_2.a_2 for onComplete, and p_2 for a.
 */
public final class RegisterClickListener implements OnSuccessListener<Object>, OnCompleteListener<Object>, p_2.a_2,
        Continuation<Object, Object> {
    public final Object payload;
    public final int kind;

    public RegisterClickListener(Object target, int tag) {
        kind =  tag;
        payload = target;
    }

    @Override
    public final void onSuccess(Object obj) {
        RegisterFragment.invokeAfterTwoAuthCallback((Function1) payload, obj);
    }

    @Override
    public final Object then(Task<Object> task) {
        // Counts the latch down once per completed task, whatever the outcome, and always returns
        // null.
        ExecutorService executor = n9.i0_2.a;
        ((CountDownLatch) payload).countDown();
        return null;
    }

    @Override
    public final void onComplete(Task<Object> task) {
        switch (kind) {
            // Kind 1 logs success or failure from task.isSuccessful(); every other kind calls listener.a()
            // whatever the task result.
            case 1:
                String region = (String) payload;
                if (task.isSuccessful()) {
                    com.blankj.utilcode.util.LogUtils.d("FirebaseAnalytics",
                            c_2.c("User successfully unsubscribe to region ", region));
                } else {
                    com.blankj.utilcode.util.LogUtils.e("FirebaseAnalytics",
                            c_2.c("User not unsubscribe to region ", region));
                }
                break;
            default:
                j0_2.a_2 listener = (j0_2.a_2) payload;
                int state = i0_2.b;

                listener.a();
                break;
        }
    }

    @Override
    public final Object a(Object obj) {
        p_2 eventStore = (p_2) payload;
        SQLiteDatabase db = (SQLiteDatabase) obj;
        b_2 config = p_2.f;
        Objects.requireNonNull(eventStore);

        // Dropped-event rows are cleared before the upload time is stamped, both on the same
        // database.
        db.compileStatement("DELETE FROM log_event_dropped").execute();

        long nowMs = eventStore.b.a();
        // nowMs is a long, so it goes into the SQL as a bare number without quotes.
        db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + nowMs).execute();

        return null;
    }
}
