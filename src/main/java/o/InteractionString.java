/*
 * Wraps a non-null string in an immutable value type. Equality compares the wrapped text, and the
 * hash is delegated to String, so equal wrappers hash alike.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class InteractionString {

    private final String value;

    public InteractionString(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String value() {
        return value;
    }

    /**
     * The instanceof test rejects null and every other type. A UserAgentString holding the same
     * text therefore is not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InteractionString)) {
            return false;
        }
        InteractionString other = (InteractionString) o;
        if (!Intrinsics.areEqual((Object) this.value, (Object) other.value)) {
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
        return "_Interaction_String(value=" + this.value + ')';
    }
}
