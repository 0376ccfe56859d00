/*
 * Stores a heart rating and converts it to and from a Bundle: key "0" holds the type 0, key "1"
 * whether it is rated and key "2" whether it has a heart. CREATOR decodes through fromBundle,
 * which rejects a bundle with another type or none.
 */
package app;

import android.os.Bundle;

import androidx.media3.common.util.Assertions;

/**
 * The rating of type 0 (media3's heart rating): unrated, or rated with a heart or without one.
 */
public final class TypeZeroRating extends BaseRating {
    public static final BundleSerializable.Factory<TypeZeroRating> CREATOR = TypeZeroRating::fromBundle;

    private final boolean rated;
    private final boolean isHeart;

    /** An unrated heart rating. */
    public TypeZeroRating() {
        this.rated = false;
        this.isHeart = false;
    }

    public TypeZeroRating(boolean isHeart) {
        this.rated = true;
        this.isHeart = isHeart;
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(Integer.toString(0, 36), 0);
        bundle.putBoolean(Integer.toString(1, 36), rated);
        bundle.putBoolean(Integer.toString(2, 36), isHeart);
        return bundle;
    }

    private static TypeZeroRating fromBundle(Bundle bundle) {
        // The default -1 makes a bundle that lacks key "0" fail here rather than pass as type 0.
        Assertions.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 0);
        boolean rated = bundle.getBoolean(Integer.toString(1, 36), false);
        return rated ? new TypeZeroRating(bundle.getBoolean(Integer.toString(2, 36), false)) : new TypeZeroRating();
    }
}
