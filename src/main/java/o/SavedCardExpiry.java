package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Saved card's expiry data.
 */
public final class SavedCardExpiry {

// MARK: Data members

    private final String year;
    private final String month;
    /**
     * isExpired has no getter but still takes part in equals, hashCode and toString.
     */
    private final boolean isExpired;

// MARK: Public methods

    /**
     * Constructs SavedCardExpiry.
     */
    public SavedCardExpiry(String year, String month, boolean isExpired) {
        Intrinsics.checkNotNullParameter(year, "year");
        Intrinsics.checkNotNullParameter(month, "month");

        this.year = year;
        this.month = month;
        this.isExpired = isExpired;
    }

    // Each set bit of defaultsMask replaces the matching argument with its default.
    public SavedCardExpiry(String year, String month, boolean isExpired, int defaultsMask) {
        // Example: defaultsMask 5 (bits 1 and 4) gives an empty year and isExpired false, while
        // month is kept as given. Bits above 4 are ignored. An argument whose bit is clear must be
        // non-null, because the main constructor checks it.
        this((defaultsMask & 1) != 0 ? "" : year, (defaultsMask & 2) != 0 ? "" : month, (defaultsMask & 4) != 0 ? false : isExpired);
    }

    /**
     * Property getter.
     * @return year
     */
    public final String getYear() {
        return this.year;
    }

    /**
     * Property getter.
     * @return month
     */
    public final String getMonth() {
        return this.month;
    }

    /**
     * Produces an empty year and month and an expiry flag of false.
     */
    public SavedCardExpiry() {
        this("", "", false);
    }

    /**
     * Checks whether some other SavedCardExpiry "is equal to" the current one.
     *
     * @param o The reference object with which to compare.
     * @return A boolean indicating whether two SavedCardExpiry objects contain the same data.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof SavedCardExpiry)) {
            return false;
        }
        SavedCardExpiry other = (SavedCardExpiry)o;

        if (!Intrinsics.areEqual(this.year, other.year)) return false;
        if (!Intrinsics.areEqual(this.month, other.month)) return false;
        if (this.isExpired != other.isExpired) return false;

        return true;
    }

    /**
     * Returns the hash code value for the SavedCardExpiry.
     *
     * @return A hash code value for the SavedCardExpiry.
     */
    @Override
    public int hashCode() {
        // The result equals 31*(31*year.hash + month.hash) + (isExpired ? 1 : 0), and int overflow
        // wraps.
        int hashCode = this.year.hashCode();

        hashCode = 31 * hashCode + this.month.hashCode();
        hashCode = 31 * hashCode + (this.isExpired ? 1 : 0);

        return hashCode;
    }

    /**
     * Returns a string representation of the SavedCardExpiry.
     *
     * @return String representation of SavedCardExpiry.
     */
    @Override
    public String toString() {
        return "SavedCardExpiry("
                + "year=" + this.year
                + ", month=" + this.month
                + ", isExpired=" + this.isExpired
                + ")";
    }
}
