/*
 * Rebuilds a zzv from a parcel by reading tagged fields up to the end offset returned by the
 * header check: field 1 is a RecaptchaHandle, field 2 a RecaptchaAction and field 3 a string.
 * Unknown fields are skipped, and ensureAtEnd checks that reading stopped at the end offset.
 */
package recaptcha;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.recaptcha.zzv;
import com.google.android.gms.recaptcha.RecaptchaAction;
import com.google.android.gms.recaptcha.RecaptchaHandle;

import parcel.ParcelReader;

public final class ExecuteRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateHeader(parcel);
        RecaptchaHandle recaptchaHandle = null;
        RecaptchaAction recaptchaAction = null;
        // Used when the parcel carries no field 3.
        String str = "16.0.0";
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The field id is the low 16 bits of the header int; for example 0x00100002 gives id
            // 2.
            char fieldId = (char) readInt;
            if (fieldId == 1) {
                recaptchaHandle = ParcelReader.createParcelable(parcel, readInt, RecaptchaHandle.CREATOR);
            } else if (fieldId == 2) {
                recaptchaAction = ParcelReader.createParcelable(parcel, readInt, RecaptchaAction.CREATOR);
            } else if (fieldId != 3) {
                ParcelReader.skipUnknownField(parcel, readInt);
            } else {
                str = ParcelReader.createString(parcel, readInt);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new zzv(recaptchaHandle, recaptchaAction, str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzv[i];
    }
}
