package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a String as a value type; equality, hash and the printed form all derive from the wrapped
 * string.
 */
public final class PositionString {
    private final String value;

    public final String getValue() {
        return this.value;
    }

    public PositionString(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "_Position_String(value=" + this.value + ')';
    }

    @Override
    public int hashCode() {
        // Requires a non-null value: a null value throws NullPointerException here, whereas equals
        // handles nulls through Intrinsics.areEqual.
        return this.value.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof PositionString)) {
                return false;
            }

            PositionString that = (PositionString) other;
            if (!Intrinsics.areEqual(this.value, that.value)) {
                return false;
            }
        }

        return true;
    }
}
