package x7;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/** The tasks library's Continuation under its R8 name: then calls c with the task. */
public interface a_2 extends Continuation<Object, Object> {
    Object c(i_2 task);

    @Override
    default Object then(Task<Object> task) {
        return c(new i_2(task));
    }
}
