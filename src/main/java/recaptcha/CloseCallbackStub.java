/*
 * Receives binder calls for a close callback. Transaction code 1 reads a Status and then an int
 * flag from the parcel and forwards both to the proxy's onResult.
 */
package recaptcha;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class CloseCallbackStub extends StubBase {
    public CloseCallbackStub() {
        super("com.google.android.gms.recaptcha.internal.ICloseCallback");
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel) throws RemoteException {
        if (i == 1) {
            ((CloseCallbackProxy) this).onResult(ParcelCodec.createTyped(parcel, Status.CREATOR), parcel.readInt() != 0);
            return true;
        }
        return false;
    }
}
