/*
 * Immutable holder for one long with value-based equality. Two instances are equal exactly when
 * their longs match, and the hash is Long.hashCode of that long, so both stay consistent.
 */
package core;

public final class CurrentSizeLong {
    private final long value;

    public CurrentSizeLong(long value) {
        this.value = value;
    }

    public final long value() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CurrentSizeLong)) {
            return false;
        } else {
            CurrentSizeLong that = (CurrentSizeLong)other;
            return this.value == that.value;
        }
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        // Prints the stored number inside a fixed label, for example value 42 gives
        // "_Current_Size_Long_(value=42)".
        return "_Current_Size_Long_(value=" + this.value + ')';
    }
}
