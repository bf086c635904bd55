package recaptcha;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** A Binder callback of one interface: checks the interface token, then hands the call on. */
public abstract class BinderStub extends Binder implements IInterface {

    protected BinderStub(String descriptor) {
        // Registers this object for its descriptor, so local callers get it back from
        // queryLocalInterface.
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** One call: its code and its arguments. */
    public abstract boolean onTransact(int code, Parcel data) throws RemoteException;

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes past LAST_CALL_TRANSACTION are system transactions, which the Binder base handles.
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        // Rejects data written for another interface before any argument is read.
        data.enforceInterface(getInterfaceDescriptor());
        return onTransact(code, data);
    }
}
