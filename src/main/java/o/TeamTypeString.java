/*
 * Wraps one string value with value-based equality: equals compares the strings null-safely via
 * Intrinsics.areEqual, and hashCode and toString are both derived from that same value.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

//Team_Type_String__
public final class TeamTypeString {

    private String value;

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof TeamTypeString) {
                TeamTypeString other = (TeamTypeString) o;
                if (Intrinsics.areEqual((Object) this.value, (Object) other.value)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        // The printed label differs from the class name.
        return "_Guru_Team_Type_String__(value=" + this.value + ")";
    }

}
