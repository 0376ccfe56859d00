/*
 * Turns a list of media3 text cues into bytes: each cue becomes a Bundle, the list is stored under
 * key "c" in one Bundle, and that Bundle is written into a pooled Parcel whose marshalled contents
 * are returned.
 */
package o;

import android.os.Bundle;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public final class CueBundleEncoder {
    public static byte[] toBytes(List<androidx.media3.common.text.Cue> list) {
        ArrayList parcelables = androidx.media3.common.util.BundleCollectionUtil.toBundleArrayList(list, androidx.media3.common.text.Cue::toSerializableBundle);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("c", parcelables);
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(bundle);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }
}
