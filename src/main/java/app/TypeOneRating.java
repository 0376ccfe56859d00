/*
 * Stores a percentage rating and converts it to and from a Bundle. Key "0" holds the type 1 and
 * key "1" the percent, with -1 marking unrated; CREATOR reads bundles through fromBundle.
 */
package app;

import android.os.Bundle;

import androidx.media3.common.util.Assertions;

/**
 * The rating of type 1 (media3's percentage rating): unrated (-1), or a percentage from 0 to 100.
 */
public final class TypeOneRating extends BaseRating {
    public static final BundleSerializable.Factory<TypeOneRating> CREATOR = TypeOneRating::fromBundle;

    private final float percent;

    /** An unrated percentage rating. */
    public TypeOneRating() {
        this.percent = -1.0f;
    }

    public TypeOneRating(float percent) {
        Assertions.checkArgument(percent >= 0.0f && percent <= 100.0f, "percent must be in the range of [0, 100]");
        this.percent = percent;
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(Integer.toString(0, 36), 1);
        bundle.putFloat(Integer.toString(1, 36), percent);
        return bundle;
    }

    private static TypeOneRating fromBundle(Bundle bundle) {
        Assertions.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 1);
        float percent = bundle.getFloat(Integer.toString(1, 36), -1.0f);
        // A stored -1 or a missing key gives the unrated rating. Any other value passes the
        // constructor's range check, so a stored 150 throws IllegalArgumentException.
        return percent == -1.0f ? new TypeOneRating() : new TypeOneRating(percent);
    }
}
