/*
 * Wraps a non-null String; equality and hash code follow the wrapped string alone, so two StringId
 * instances with the same text are interchangeable as map keys.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

public final class StringId {
    private final String value;

    public StringId(String str) {
        // Rejecting null here lets hashCode call value.hashCode() without a guard.
        Intrinsics.checkNotNullParameter((Object) str, "value");
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StringId)) {
            return false;
        }
        if (Intrinsics.areEqual(this.value, ((StringId) obj).value)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        return "_Id_String(value=" + this.value + ')';
    }
}
