/*
 * Rebuilds a rating from a Bundle: an integer type tag picks which of four concrete factories
 * receives the whole Bundle, and unmatched tags throw.
 */
package app;

import android.os.Bundle;

public abstract class BaseRating implements BundleSerializable {
    public static final BundleSerializable.Factory<BaseRating> CREATOR = bundle -> fromBundle(bundle);

    BaseRating() {}

    private static String keyFor(int field) {
        // Base-36 keys: field 0 is "0", field 10 would be "a".
        return Integer.toString(field, 36);
    }

    // The rating type is stored under key 0 and selects the concrete factory
    private static BaseRating fromBundle(Bundle bundle) {
        // A missing tag reads as -1, matches no branch and reaches the exception.
        int i = bundle.getInt(keyFor(0), -1);
        if (i == 0) {
            return TypeZeroRating.CREATOR.fromBundle(bundle);
        }
        if (i == 1) {
            return TypeOneRating.CREATOR.fromBundle(bundle);
        }
        if (i == 2) {
            return TypeTwoRating.CREATOR.fromBundle(bundle);
        }
        if (i == 3) {
            return TypeThreeRating.CREATOR.fromBundle(bundle);
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Unknown RatingType: ");
        sb.append(i);
        throw new IllegalArgumentException(sb.toString());
    }
}
