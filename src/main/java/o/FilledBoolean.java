/*
 * Immutable wrapper for one boolean; two instances are equal exactly when their values match.
 */
package o;

public final class FilledBoolean {
    private final boolean value;

    public FilledBoolean(boolean z) {
        this.value = z;
    }

    public final boolean getValue() {
        return this.value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FilledBoolean)) {
            return false;
        }
        return this.value == ((FilledBoolean) obj).value;
    }

    /**
     * Returns 1 for true and 0 for false, matching equals; the second test only runs when the
     * value is false, so it always yields 0.
     */
    public int hashCode() {
        boolean z = this.value;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    public String toString() {
        return "_State_filled_Boolean(value=" + this.value + ')';
    }
}
