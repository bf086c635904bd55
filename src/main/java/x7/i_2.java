package x7;

import com.google.android.gms.tasks.Task;

/** A tasks library Task as the R8-named listeners see it. */
public final class i_2 {
    private final Task<?> task;

    public i_2(Task<?> task) {
        this.task = task;
    }

    /** Task.isSuccessful. */
    public boolean p() {
        return task.isSuccessful();
    }
}
