package recaptcha;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import tasks.TaskCompletionSource;

/** Completes close's task with whether the handle was closed, or fails it with the status. */
public final class CloseCallbackProxy extends CloseCallbackStub {

    private final TaskCompletionSource taskCompletionSource;
    /** The callback's kind; 0 is close's. */
    public final int kind;

    public CloseCallbackProxy(TaskCompletionSource taskCompletionSource, int kind) {
        this.taskCompletionSource = taskCompletionSource;
        this.kind = kind;
    }

    /**
     * Unchecked: the completion source is used without a type argument.
     */
    @SuppressWarnings("unchecked")
    public void onResult(Status status, boolean closed) {
        // On success the task gets the closed flag; otherwise it fails with an ApiException
        // holding the status.
        if (status.isSuccess()) {
            taskCompletionSource.setResult(closed);
        } else {
            taskCompletionSource.setException(new ApiException(status));
        }
    }
}
