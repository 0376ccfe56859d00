/*
 * Immutable holder for one boolean, whose equality, hash and string form all depend only on that
 * value.
 */
package o;

public final class BooleanHolder {
    private final boolean enabled;

    public final boolean isEnabled() {
        return this.enabled;
    }

    public BooleanHolder(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BooleanHolder)) {
            return false;
        }
        return this.enabled == ((BooleanHolder) other).enabled;
    }

    /**
     * Returns 1 for true and 0 for false, consistent with equals.
     */
    public int hashCode() {
        boolean value = this.enabled;
        if (value) {
            return 1;
        }
        return value ? 1 : 0;
    }

    public String toString() {
        return "_Favourited_By_You_Boolean__(value=" + this.enabled + ')';
    }
}
