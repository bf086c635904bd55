/*
 * Forwards each call to GMS SafeParcelReader, and some pairs of names lead to the same call:
 * validateHeader and readObjectHeader, createParcelable and readParcelable, skipUnknownField and
 * skipField. A reader gets the object's end from the header check, reads each field using its
 * field header, and then checks with ensureAtEnd that reading stopped at that end.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads safe-parcelable objects (GMS SafeParcelReader under the names the creators call). */
public final class ParcelReader {

    private ParcelReader() {
    }

    /** Reads the object header; returns the position where the object ends. */
    public static int validateHeader(Parcel parcel) {
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    public static int readObjectHeader(Parcel parcel) {
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    /**
     * header is the header of this field; the creator builds the object from the field's bytes.
     */
    public static <T extends Parcelable> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createParcelable(parcel, header, creator);
    }

    public static <T extends Parcelable> T readParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createParcelable(parcel, header, creator);
    }

    public static String createString(Parcel parcel, int header) {
        return SafeParcelReader.createString(parcel, header);
    }

    /**
     * Moves past a field the reader does not handle, using the size recorded in its header.
     */
    public static void skipUnknownField(Parcel parcel, int header) {
        SafeParcelReader.skipUnknownField(parcel, header);
    }

    public static void skipField(Parcel parcel, int header) {
        SafeParcelReader.skipUnknownField(parcel, header);
    }

    /**
     * Throws if the parcel position is anywhere other than the end that validateHeader returned.
     */
    public static void ensureAtEnd(Parcel parcel, int end) {
        SafeParcelReader.ensureAtEnd(parcel, end);
    }
}
