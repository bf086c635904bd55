/*
 * Reads and writes a possibly null Parcelable in a parcel: an int 1 followed by the object's own
 * data, or a lone int 0 for null.
 */
package recaptcha;

import android.os.Parcel;
import android.os.Parcelable;

/** Typed objects in Binder calls: a presence flag, then the object. */
public final class ParcelCodec {

    private ParcelCodec() {
    }

    public static <T extends Parcelable> T createTyped(Parcel parcel, Parcelable.Creator<T> creator) {
        // Any nonzero flag counts as present.
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static void writeTyped(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
