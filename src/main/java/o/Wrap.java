/*
 * Immutable holder for one non-null string, with equality, hashing and toString based only on that
 * string.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class Wrap {
    private final String value;

    public Wrap(String value) {
        // Null is rejected up front, which lets hashCode call value.hashCode without a check.
        Checks.checkNotNull(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Wrap)) {
            return false;
        }
        // Null-safe string comparison, so two Wraps holding "a" are equal and share a hash code.
        if (!Intrinsics.areEqual((Object) this.value, (Object) ((Wrap) obj).value)) {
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
        return "_Service_Provider_String_(value=" + this.value + ')';
    }
}
