/*
 * Value wrapper around a single string; equality, hashing and the text form all depend on that
 * string alone.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

public final class TeamTag {
    private String value;

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TeamTag)) {
            return false;
        }
        // areEqual also treats two null values as equal.
        return Intrinsics.areEqual((Object) this.value, (Object) ((TeamTag) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Team_Tag_String_(value=" + this.value + ')';
    }
}
