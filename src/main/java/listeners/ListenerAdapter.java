/*
 * Passes a future's outcome on to a remote init callback. On success it builds a RecaptchaHandle
 * from the result's site key and extra args plus the package name given here. On failure it builds
 * an INTERNAL_ERROR status with the failure's message. Both cases go through deliver, which writes
 * them into a Parcel and sends it across the callback proxy's Binder.
 */
package listeners;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.recaptcha.zzai;
import com.google.android.gms.recaptcha.RecaptchaHandle;

import recaptcha.FutureCallback;
import recaptcha.HandleResult;
import recaptcha.InitCallback;
import recaptcha.InitCallbackProxy;
import recaptcha.ParcelCodec;

/** Hands init's outcome to the init callback through its Binder, as the handle for this app. */
public final class ListenerAdapter implements FutureCallback<HandleResult> {

    private final InitCallbackProxy callback;
    private final String packageName;

    public ListenerAdapter(InitCallbackProxy callback, String packageName) {
        this.callback = callback;
        this.packageName = packageName;
    }

    @Override
    public void onSuccess(HandleResult result) {
        deliver(Status.RESULT_SUCCESS, new zzai(new RecaptchaHandle(result.siteKey, packageName, result.acceptableAdditionalArgs)));
    }

    @Override
    public void onFailure(Throwable failure) {
        // String.valueOf turns a null message into the text "null", so the status always has a
        // message.
        deliver(new Status(CommonStatusCodes.INTERNAL_ERROR, String.valueOf(failure.getMessage())), null);
    }

    private void deliver(Status status, zzai result) {
        Parcel data = Parcel.obtain();
        try {
            // The interface token must come before the payload, so the receiving side can check
            // that the call is meant for InitCallback.
            data.writeInterfaceToken(InitCallback.DESCRIPTOR);
            ParcelCodec.writeTyped(data, status);
            ParcelCodec.writeTyped(data, result);
            // The reply parcel is null and the flags are 0, so no reply is read back.
            callback.transact(2, data, null, 0);
        } catch (RemoteException e) {
            // If the transaction throws, the same proxy is called directly through onInit with
            // INTERNAL_ERROR and no handle.
            callback.onInit(new Status(CommonStatusCodes.INTERNAL_ERROR, e.getMessage()), null);
        } finally {
            // Recycling in finally hands the parcel back on both the success and the failure path.
            data.recycle();
        }
    }
}
