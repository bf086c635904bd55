// Stand-in for play-services-recaptcha's RecaptchaHandle (not served).
package com.google.android.gms.recaptcha;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;
import java.util.List;

/** A site key's handle for one app, issued by init; a safe parcelable. */
public final class RecaptchaHandle implements Parcelable {

    public static final Parcelable.Creator<RecaptchaHandle> CREATOR = new Parcelable.Creator<RecaptchaHandle>() {
        @Override
        public RecaptchaHandle createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String siteKey = null;
            String packageName = null;
            List<String> args = new ArrayList<>();
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1:
                        siteKey = SafeParcelReader.createString(parcel, header);
                        break;
                    case 2:
                        packageName = SafeParcelReader.createString(parcel, header);
                        break;
                    case 3:
                        args = SafeParcelReader.createStringList(parcel, header);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new RecaptchaHandle(siteKey, packageName, args);
        }

        @Override
        public RecaptchaHandle[] newArray(int size) {
            return new RecaptchaHandle[size];
        }
    };

    /**
     * The values are public fields here; the library's class reads them through getSiteKey,
     * getClientPackageName and getAcceptableAdditionalArgs.
     */
    public final String siteKey;
    /** The package of the app it was issued to. */
    public final String clientPackageName;
    /** The additional arguments its actions may carry. */
    public final List<String> acceptableAdditionalArgs;

    public RecaptchaHandle(String siteKey, String clientPackageName, List<String> acceptableAdditionalArgs) {
        this.siteKey = siteKey;
        this.clientPackageName = clientPackageName;
        this.acceptableAdditionalArgs = acceptableAdditionalArgs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, siteKey, false);
        SafeParcelWriter.writeString(parcel, 2, clientPackageName, false);
        SafeParcelWriter.writeStringList(parcel, 3, acceptableAdditionalArgs, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
