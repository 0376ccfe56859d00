/*
 * Value wrapper around a non-null string. Two instances are equal exactly when their strings are
 * equal, and the hash code is the string's own, so equal ids hash alike and can serve as map or
 * set keys.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class ReactionId {
    private final String value;

    public ReactionId(String value) {
        // Rejecting null here lets equals, hashCode and toString use value without null checks.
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
        if (!(other instanceof ReactionId)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.value, (Object) ((ReactionId) other).value)) {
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
        return "_New_Reaction_Id_String__(value=" + this.value + ')';
    }
}
