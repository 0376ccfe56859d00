/*
 * Immutable wrapper around one int with value-based equality, hashing and a labelled toString, so
 * two instances holding the same int are equal and interchangeable as map keys.
 */
package shared;

public final class GuruSortingRank {
    private final int value;

    public GuruSortingRank(int i) {
        this.value = i;
    }

    public final int value() {
        return this.value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GuruSortingRank)) {
            return false;
        }
        return this.value == ((GuruSortingRank) obj).value;
    }

    public int hashCode() {
        // Integer's hash is the int itself, so a value of 7 hashes to 7.
        return Integer.valueOf(this.value).hashCode();
    }

    public String toString() {
        return "_Guru_Sorting_Rank_Int__(value=" + this.value + ')';
    }
}
