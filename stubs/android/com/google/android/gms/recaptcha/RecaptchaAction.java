// Stand-in for play-services-recaptcha's RecaptchaAction (not served).
package com.google.android.gms.recaptcha;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** An action to get a token for, with its custom name, extra arguments and verification history token; a safe parcelable. */
public final class RecaptchaAction implements Parcelable {

    public static final Parcelable.Creator<RecaptchaAction> CREATOR = new Parcelable.Creator<RecaptchaAction>() {
        @Override
        public RecaptchaAction createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String action = "";
            String custom = "";
            Bundle args = new Bundle();
            String history = "";
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1:
                        action = SafeParcelReader.createString(parcel, header);
                        break;
                    case 2:
                        custom = SafeParcelReader.createString(parcel, header);
                        break;
                    case 3:
                        args = SafeParcelReader.createBundle(parcel, header);
                        break;
                    case 4:
                        history = SafeParcelReader.createString(parcel, header);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new RecaptchaAction(new RecaptchaActionType(action), custom, args, history);
        }

        @Override
        public RecaptchaAction[] newArray(int size) {
            return new RecaptchaAction[size];
        }
    };

    public final RecaptchaActionType action;
    public final String customAction;
    public final Bundle additionalArgs;
    public final String verificationHistoryToken;

    public RecaptchaAction(RecaptchaActionType action) {
        this(action, "", new Bundle(), "");
    }

    public RecaptchaAction(RecaptchaActionType action, String customAction, Bundle additionalArgs, String verificationHistoryToken) {
        this.action = action;
        this.customAction = customAction;
        this.additionalArgs = additionalArgs;
        this.verificationHistoryToken = verificationHistoryToken;
    }

    /**
     * Only getAction is offered here; the library's class also has getCustomAction,
     * getAdditionalArgs and getVerificationHistoryToken.
     */
    public RecaptchaActionType getAction() {
        return action;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, action.getName(), false);
        SafeParcelWriter.writeString(parcel, 2, customAction, false);
        SafeParcelWriter.writeBundle(parcel, 3, additionalArgs, false);
        SafeParcelWriter.writeString(parcel, 4, verificationHistoryToken, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
