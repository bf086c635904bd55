package tasks;

import com.google.android.gms.tasks.Task;

/** A task of the reCAPTCHA client: the Play services Task its TaskCompletionSource completes. */
public final class RecaptchaTask<T> {

    /**
     * The Play services task; listeners attach here to see completion.
     */
    public final Task<T> task;

    public RecaptchaTask(Task<T> task) {
        this.task = task;
    }
}
