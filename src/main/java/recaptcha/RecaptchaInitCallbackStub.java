/*
 * Binder stub for the init-callback interface named by its descriptor; it decodes incoming
 * transactions by code. Code 2 reads a Status and then a zzai, in that order, and hands both to
 * onInit, while unknown codes return false.
 */
package recaptcha;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.recaptcha.zzai;
import com.google.android.gms.recaptcha.RecaptchaHandle;

public abstract class RecaptchaInitCallbackStub extends BinderStub implements InitCallback {
    public RecaptchaInitCallbackStub() {
        super("com.google.android.gms.recaptcha.internal.IInitCallback");
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel) throws RemoteException {
        if (i == 1) {
            Status status = (Status) ParcelCodec.createTyped(parcel, Status.CREATOR);
            RecaptchaHandle recaptchaHandle = (RecaptchaHandle) ParcelCodec.createTyped(parcel, RecaptchaHandle.CREATOR);
            throw new UnsupportedOperationException();
        } else if (i != 2) {
            return false;
        } else {
            Status status2 = (Status) ParcelCodec.createTyped(parcel, Status.CREATOR);
            zzai result = (zzai) ParcelCodec.createTyped(parcel, zzai.CREATOR);
            // The cast requires every concrete subclass to be an InitCallbackImpl; otherwise code
            // 2 throws ClassCastException.
            InitCallbackImpl handler = (InitCallbackImpl) this;
            handler.onInit(status2, result);
            return true;
        }
    }
}
