package recaptcha;

import android.os.Parcel;
import android.os.Parcelable;

/** ParcelCodec under the name the close callback uses. */
public final class ParcelHelper {

    private ParcelHelper() {
    }

    public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return ParcelCodec.createTyped(parcel, creator);
    }
}
