/*
 * Immutable wrapper around a non-null String with value-based equality: instances with equal
 * strings are equal and share the string's hashCode, so they work as map or set keys.
 */
package internal;

import kotlin.jvm.internal.Intrinsics;

public final class OtherUserId {

    private final String value;

    public OtherUserId(String value) {
        // Rejecting null here lets equals and hashCode use value without null checks.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return "_Other_user_id_String(value=" + this.value + ')';
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OtherUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.value, (Object) ((OtherUserId) obj).value)) {
            return false;
        }
        return true;
    }
}
