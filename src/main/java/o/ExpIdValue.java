/*
 * Holds one nullable string with value equality: two instances are equal when their strings are
 * equal or both null, and hashCode gives 0 for a null string and the string's hash otherwise.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class ExpIdValue {
    private String value;

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExpIdValue)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.value, (Object) ((ExpIdValue) obj).value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.value == null ? 0 : this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Utm_expid_String(value=" + this.value + ')';
    }
}
