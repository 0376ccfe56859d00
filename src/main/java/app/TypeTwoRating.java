/*
 * Stores a star rating as a maximum and a value, and converts it to and from a Bundle. Key "0"
 * holds the type 2, key "1" maxStars and key "2" the rating, with -1 marking unrated. Both
 * constructors reject a maxStars below 1, and fromBundle goes through them, so decoded bundles
 * meet the same rules.
 */
package app;

import android.os.Bundle;

import androidx.media3.common.util.Assertions;

/**
 * The rating of type 2 (media3's star rating): a number of stars out of a maximum, unrated as -1.
 */
public final class TypeTwoRating extends BaseRating {
    public static final BundleSerializable.Factory<TypeTwoRating> CREATOR = TypeTwoRating::fromBundle;

    private final int maxStars;
    private final float starRating;

    /** An unrated star rating out of maxStars. */
    public TypeTwoRating(int maxStars) {
        Assertions.checkArgument(maxStars > 0, "maxStars must be a positive integer");
        this.maxStars = maxStars;
        this.starRating = -1.0f;
    }

    public TypeTwoRating(int maxStars, float starRating) {
        Assertions.checkArgument(maxStars > 0, "maxStars must be a positive integer");
        Assertions.checkArgument(starRating >= 0.0f && starRating <= maxStars, "starRating is out of range [0, maxStars]");
        this.maxStars = maxStars;
        this.starRating = starRating;
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(Integer.toString(0, 36), 2);
        bundle.putInt(Integer.toString(1, 36), maxStars);
        bundle.putFloat(Integer.toString(2, 36), starRating);
        return bundle;
    }

    private static TypeTwoRating fromBundle(Bundle bundle) {
        Assertions.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 2);
        // A missing maximum falls back to 5. A bundle holding only type 2 and rating 3.5 decodes
        // as 3.5 of 5, while a rating of 6 there throws IllegalArgumentException.
        int maxStars = bundle.getInt(Integer.toString(1, 36), 5);
        float starRating = bundle.getFloat(Integer.toString(2, 36), -1.0f);
        return starRating == -1.0f ? new TypeTwoRating(maxStars) : new TypeTwoRating(maxStars, starRating);
    }
}
