/*
 * Wraps a non-null string as a requested start time value, with equality and hashing taken from
 * that string alone.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

public final class RequestedStartTime {
    private final String value;

    public RequestedStartTime(String value) {
        Intrinsics.checkNotNullParameter((Object) value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public String toString() {
        // Prints the value inside a fixed label, so value x gives
        // _Requested_Start_Time_String__(value=x).
        return "_Requested_Start_Time_String__(value=" + this.value + ')';
    }

    /**
     * Equals the string's hash, matching equals, which compares only the wrapped strings.
     */
    public int hashCode() {
        return this.value.hashCode();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RequestedStartTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, ((RequestedStartTime) obj).value)) {
            return false;
        }
        return true;
    }
}
