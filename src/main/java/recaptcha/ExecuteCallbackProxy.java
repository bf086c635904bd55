/*
 * Turns one execute callback into the outcome of its task: a successful status with result data
 * completes the task, and anything else fails it.
 */
package recaptcha;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.recaptcha.RecaptchaResultData;

import tasks.TaskCompletionSource;

/** Completes execute's task with the token, or fails it with the status. */
public final class ExecuteCallbackProxy {

    /**
     * The task completed by this callback; it is used raw, so setResult and setException are
     * unchecked calls.
     */
    private final TaskCompletionSource taskCompletionSource;
    /** The callback's kind; 0 is execute's. */
    public final int kind;

    public ExecuteCallbackProxy(TaskCompletionSource taskCompletionSource, int kind) {
        this.taskCompletionSource = taskCompletionSource;
        this.kind = kind;
    }

    @SuppressWarnings("unchecked")
    public void onResult(Status status, RecaptchaResultData result) {
        // A successful status with null data still fails the task, with an ApiException that
        // carries the success status.
        if (status.isSuccess() && result != null) {
            taskCompletionSource.setResult(result);
        } else {
            taskCompletionSource.setException(new ApiException(status));
        }
    }
}
