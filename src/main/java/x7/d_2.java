package x7;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** The tasks library's OnCompleteListener under its R8 name: onComplete calls f with the task. */
public interface d_2 extends OnCompleteListener<Object> {
    void f(i_2 task);

    @Override
    default void onComplete(Task<Object> task) {
        f(new i_2(task));
    }
}
