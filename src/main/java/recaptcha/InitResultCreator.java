/*
 * Rebuilds an init result from a parcel by reading a header that gives the end position, then
 * walking tagged fields until that point. Only field 1, a recaptcha handle, is kept; any other
 * field is skipped. If field 1 is absent, the result wraps a null handle.
 */
package recaptcha;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.recaptcha.zzai;
import com.google.android.gms.recaptcha.RecaptchaHandle;

import parcel.ParcelReader;

public final class InitResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        RecaptchaHandle handle = null;

        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is the low 16 bits of each header; the full header is still passed on
            // so the reader can find the field's length.
            switch(65535 & header) {
                case 1:
                    handle = ParcelReader.readParcelable(parcel, header, RecaptchaHandle.CREATOR);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
            }
        }

        ParcelReader.ensureAtEnd(parcel, end);
        return new zzai(handle);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzai[size];
    }

}
