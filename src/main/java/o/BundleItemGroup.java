/*
 * Wraps an immutable list of Cue objects so it can be written to an Android Bundle and read back.
 * toBundle stores the list under a single key after dropping cues that carry a bitmap. fromBundle
 * rebuilds a group from that key, so a round trip can return fewer cues than were written.
 */
package o;

import android.os.Bundle;

import androidx.media3.common.text.Cue;
import androidx.media3.common.util.BundleCollectionUtil;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

public final class BundleItemGroup implements BundleConvertible {
    public static final BundleItemGroup EMPTY = new BundleItemGroup(ImmutableList.of());
    public final ImmutableList<Cue> items;

    static {
        BundleConvertible.Creator action = bundle -> fromBundle(bundle);
    }

    public BundleItemGroup(List<Cue> list) {
        // ImmutableList.copyOf copies the list, so later changes to the caller's list do not reach
        // items; it throws if any element is null.
        this.items = ImmutableList.copyOf(list);
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(keyForField(0), BundleCollectionUtil.toBundleArrayList(filterItems(this.items), Cue::toBundle));
        return bundle;
    }

    private static final BundleItemGroup fromBundle(Bundle bundle) {
        ArrayList parcelableArrayList = bundle.getParcelableArrayList(keyForField(0));
        // A missing key gives an empty group rather than null or an exception.
        return new BundleItemGroup(parcelableArrayList == null ? ImmutableList.of() : BundleCollectionUtil.fromBundleList(Cue::fromBundle, parcelableArrayList));
    }

    private static String keyForField(int i) {
        // The key is the field index in base 36, so field 0 is stored under "0".
        return Integer.toString(i, 36);
    }

    // Only cues without a bitmap are written to the bundle.
    private static ImmutableList<Cue> filterItems(List<Cue> list) {
        ImmutableList.Builder<Cue> builder = ImmutableList.builder();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).bitmap == null) {
                builder.add((Cue) list.get(i));
            }
        }
        return builder.build();
    }
}
