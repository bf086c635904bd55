/*
 * A success passes the token data with a success status. A failure passes null data with an
 * internal-error status that carries the failure's message.
 */
package results;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.recaptcha.RecaptchaResultData;

import recaptcha.ExecuteCallbackProxy;
import recaptcha.FutureCallback;

/** Hands execute's outcome to its callback. */
public final class ResultCallback implements FutureCallback<RecaptchaResultData> {

    private final ExecuteCallbackProxy callback;

    public ResultCallback(ExecuteCallbackProxy callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(RecaptchaResultData result) {
        callback.onResult(Status.RESULT_SUCCESS, result);
    }

    @Override
    public void onFailure(Throwable failure) {
        // String.valueOf turns a missing message into the text "null", so the status still gets a
        // message string.
        callback.onResult(new Status(CommonStatusCodes.INTERNAL_ERROR, String.valueOf(failure.getMessage())), null);
    }
}
