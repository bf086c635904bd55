// Stand-in for play-services-recaptcha's internal execute request (not served).
package com.google.android.gms.internal.recaptcha;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.recaptcha.RecaptchaAction;
import com.google.android.gms.recaptcha.RecaptchaHandle;

import recaptcha.ExecuteRequestCreator;

/** An execute request: the handle, the action and the client's version; a safe parcelable. */
public final class zzv implements Parcelable {

    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<zzv> CREATOR = new ExecuteRequestCreator();

    public final RecaptchaHandle handle;
    public final RecaptchaAction action;
    public final String version;

    public zzv(RecaptchaHandle handle, RecaptchaAction action, String version) {
        this.handle = handle;
        this.action = action;
        this.version = version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 1, handle, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 2, action, flags, false);
        SafeParcelWriter.writeString(parcel, 3, version, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
