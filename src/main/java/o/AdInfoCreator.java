/*
 * Rebuilds a zzd from a Parcel as two ints followed by three strings, so the reads must keep the
 * writer's order; newArray supplies typed zzd arrays.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.tv.ads.zzd;

public final class AdInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int firstInt = parcel.readInt();
        int secondInt = parcel.readInt();
        String firstString = parcel.readString();
        String secondString = parcel.readString();
        return new zzd(firstInt, secondInt, firstString, secondString, parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzd[i];
    }
}
