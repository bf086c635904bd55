// Stand-in for play-services-recaptcha's internal init result (not served).
package com.google.android.gms.internal.recaptcha;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.recaptcha.RecaptchaHandle;

import recaptcha.InitResultCreator;

/** Init's result: the issued handle; a safe parcelable. */
public final class zzai implements Parcelable {

    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<zzai> CREATOR = new InitResultCreator();

    public final RecaptchaHandle handle;

    public zzai(RecaptchaHandle handle) {
        this.handle = handle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 1, handle, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
