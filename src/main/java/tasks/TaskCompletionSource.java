package tasks;

/** Play services' TaskCompletionSource with its task as a RecaptchaTask. */
public final class TaskCompletionSource<T> extends com.google.android.gms.tasks.TaskCompletionSource<T> {

    /**
     * Made once per source, wrapping the Task that getTask returns.
     */
    public final RecaptchaTask<T> task = new RecaptchaTask<>(getTask());
}
