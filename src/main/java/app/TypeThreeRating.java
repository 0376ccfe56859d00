/*
 * Stores a thumb rating and converts it to and from a Bundle: key "0" holds the type 3, key "1"
 * whether it is rated and key "2" the thumb direction. CREATOR decodes through fromBundle, which
 * rejects any bundle with another type or none.
 */
package app;

import android.os.Bundle;

import androidx.media3.common.util.Assertions;

/**
 * The rating of type 3 (media3's thumb rating): unrated, or thumbs up or down.
 */
public final class TypeThreeRating extends BaseRating {
    public static final BundleSerializable.Factory<TypeThreeRating> CREATOR = TypeThreeRating::fromBundle;

    private final boolean rated;
    private final boolean isThumbsUp;

    /** An unrated thumb rating. */
    public TypeThreeRating() {
        this.rated = false;
        this.isThumbsUp = false;
    }

    public TypeThreeRating(boolean isThumbsUp) {
        this.rated = true;
        this.isThumbsUp = isThumbsUp;
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(Integer.toString(0, 36), 3);
        bundle.putBoolean(Integer.toString(1, 36), rated);
        bundle.putBoolean(Integer.toString(2, 36), isThumbsUp);
        return bundle;
    }

    private static TypeThreeRating fromBundle(Bundle bundle) {
        Assertions.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 3);
        boolean rated = bundle.getBoolean(Integer.toString(1, 36), false);
        // The direction is read only when the rating is rated, so an unrated bundle always yields
        // the unrated rating whatever key "2" holds.
        return rated ? new TypeThreeRating(bundle.getBoolean(Integer.toString(2, 36), false)) : new TypeThreeRating();
    }
}
