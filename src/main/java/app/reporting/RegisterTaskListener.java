package app.reporting;

import android.database.sqlite.SQLiteDatabase;

import androidx.activity.result.c_2;

import com.app.sefamerve.fragment.register.RegisterFragment;

import j6.p_2;

import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

import la.i0_2;
import la.j0_2;

import z5.b_2;

import kotlin.jvm.functions.Function1;

/**
 * What payload must hold depends on the method: Function1 for b, a CountDownLatch for c, a String or
 * j0_2.a_2 for f, and p_2 for a.
 */
public final class RegisterTaskListener implements x7.f_2, x7.d_2, p_2.a_2, x7.a_2 {
    public final Object payload;
    public final int kind;

    public RegisterTaskListener(Object target, int tag) {
        kind =  tag;
        payload = target;
    }

    @Override
    public final void b(Object obj) {
        RegisterFragment.invokeAfterTwoAuthCallback((Function1) payload, obj);
    }

    @Override
    public final Object c(x7.i_2 task) {
        // Counts the latch down once per completed task, whatever the outcome, and always returns
        // null.
        ExecutorService executor = n9.i0_2.a;
        ((CountDownLatch) payload).countDown();
        return null;
    }

    @Override
    public final void f(x7.i_2 task) {
        switch (kind) {
            // Kind 1 logs success or failure from task.p(); every other kind calls listener.a()
            // whatever the task result.
            case 1:
                String region = (String) payload;
                if (task.p()) {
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
