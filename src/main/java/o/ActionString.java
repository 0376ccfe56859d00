/*
 * Immutable wrapper around one string. Two instances are equal, and hash alike, exactly when their
 * strings are equal, and toString shows the value inside a fixed label.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class ActionString {
    private final String value;

    public ActionString(String value) {
        // Construction throws when value is null, so equals and hashCode never meet a null field.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionString)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, ((ActionString) other).value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Action_String(value=" + this.value + ')';
    }
}
