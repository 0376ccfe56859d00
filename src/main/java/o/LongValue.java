/*
 * Immutable holder of one long, compared by value, with a matching hash and a toString that wraps
 * the number in a fixed label.
 */
package o;

public final class LongValue {
    private final long value;

    public LongValue(long value) {
        this.value = value;
    }

    public final long getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object set) {
        if (this == set) {
            return true;
        } else if (!(set instanceof LongValue)) {
            return false;
        }
        return this.value == ((LongValue) set).value;
    }

    @Override
    public int hashCode() {
        // Long.hashCode XORs the high 32 bits into the low ones, so 5L gives 5 and equal values
        // give equal hashes.
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        return new StringBuilder().append("_Contest_Size_Long_(value=").append(this.value).append(')').toString();
    }
}
