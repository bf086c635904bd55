package recaptcha;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.recaptcha.zzai;

import tasks.TaskCompletionSource;

/** Completes init's task with the issued handle, or fails it with the status. */
public final class InitCallbackProxy extends InitCallbackImpl {

    private final TaskCompletionSource taskCompletionSource;
    /** The callback's kind; 0 is init's. */
    public final int kind;

    public InitCallbackProxy(TaskCompletionSource taskCompletionSource, int kind) {
        this.taskCompletionSource = taskCompletionSource;
        this.kind = kind;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onInit(Status status, zzai result) {
        // A successful status with no result still fails the task, and the ApiException carries
        // that success status.
        if (status.isSuccess() && result != null) {
            // The task completes with the handle alone, not the whole result.
            taskCompletionSource.setResult(result.handle);
        } else {
            taskCompletionSource.setException(new ApiException(status));
        }
    }
}
