package recaptcha;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.recaptcha.zzai;

/** The callback of init (IInitCallback): the status and the issued handle. */
public interface InitCallback extends IInterface {

    /**
     * The interface token of the Binder transaction; it must match the remote side exactly.
     */
    String DESCRIPTOR = "com.google.android.gms.recaptcha.internal.IInitCallback";

    void onInit(Status status, zzai result);
}
