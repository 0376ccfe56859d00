package app;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A nullable Parcelable in a binder call's parcel: a flag (0 for null, 1 for a value), then the
 * value.
 */
public final class ParcelCodec {
    private ParcelCodec() {
    }

    public static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
    }

    public static void writeTypedObject(Parcel parcel, Parcelable value) {
        write(parcel, value, 0);
    }

    /** As writeTypedObject, for a call's return value. */
    public static void writeReturnValue(Parcel parcel, Parcelable value) {
        write(parcel, value, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
    }

    private static void write(Parcel parcel, Parcelable value, int flags) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, flags);
        }
    }
}
