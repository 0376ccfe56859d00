package o;

import app.AnalyticsEvent;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * Analytics event reported as PlayStoreRatingsBottomSheetLoaded, a name that differs from the
 * class name.
 */
public final class PlayStoreRatingsEvent implements AnalyticsEvent {

// MARK: Data members

    private final IsSuccessful isSuccessful;

// MARK: Public methods

    public PlayStoreRatingsEvent(IsSuccessful _is_successful) {
        // isSuccessful is required, because getProperties and hashCode dereference it without a null test.
        Intrinsics.checkNotNullParameter(_is_successful, "_is_successful");

        this.isSuccessful = _is_successful;
    }

    @Override
    public Map<String, Object> getProperties() {
        Map<String, Object> map = new HashMap<>();

        map.put("eventName", "PlayStoreRatingsBottomSheetLoaded");

        map.put("is_successful", this.isSuccessful.getValue());

        return map;
    }

    /**
     * Checks whether some other AnalyticsEvent "is equal to" the current one.
     *
     * @param o The reference object with which to compare.
     * @return A boolean indicating whether two AnalyticsEvent objects contain the same data.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof PlayStoreRatingsEvent)) {
            return false;
        }
        PlayStoreRatingsEvent other = (PlayStoreRatingsEvent)o;

        if (!Intrinsics.areEqual(this.isSuccessful, other.isSuccessful)) return false;

        return true;
    }

    /**
     * Returns the hash code value for the AnalyticsEvent.
     *
     * @return A hash code value for the AnalyticsEvent.
     */
    @Override
    public int hashCode() {
        // With only one field, the hash is just that field's hash and needs no 31 multiplier.
        return this.isSuccessful.hashCode();
    }

    /**
     * Returns a string representation of the AnalyticsEvent.
     *
     * @return String representation of AnalyticsEvent.
     */
    @Override
    public String toString() {
        return "PlayStoreRatingsBottomSheetLoaded("
                + "_is_successful=" + this.isSuccessful
                + ')';
    }
}
