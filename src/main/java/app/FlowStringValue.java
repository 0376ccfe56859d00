/*
 * Immutable wrapper around one string, whose equality and hash follow that string, so two
 * instances with equal text are interchangeable as keys. toString prints it as
 * _Flow_String(value=...).
 */
package app;

import kotlin.jvm.internal.Intrinsics;

public final class FlowStringValue {
    private final String value;

    public FlowStringValue(String str) {
        // Rejecting null here lets hashCode call value.hashCode with no null check.
        Intrinsics.checkNotNull(str, "value");
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlowStringValue)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.value, (Object) ((FlowStringValue) obj).value)) {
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
        return "_Flow_String(value=" + this.value + ')';
    }
}
