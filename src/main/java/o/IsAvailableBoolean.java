/*
 * Immutable holder of one boolean; instances are equal when they hold the same value, and toString
 * prints it inside a fixed label.
 */
package o;

public final class IsAvailableBoolean {
    private final boolean value;

    public IsAvailableBoolean(boolean value) {
        this.value = value;
    }

    public final boolean getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IsAvailableBoolean)) {
            return false;
        }
        if (this.value != ((IsAvailableBoolean) other).value) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Gives 1 for true and 0 for false, so equal values share a hash code.
        boolean z = this.value;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    @Override
    public String toString() {
        return "_Is_Available_Boolean_(value=" + this.value + ')';
    }
}
