/*
 * Wraps a non-null string as a requested source value, with equality and hashing taken from that
 * string alone.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

public final class RequestedSource {
    private final String value;

    public RequestedSource(String value) {
        Intrinsics.checkNotNullParameter((Object) value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public String toString() {
        // Prints the value inside a fixed label, so value x gives
        // _Requested_Source_String_(value=x).
        return "_Requested_Source_String_(value=" + this.value + ')';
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
        if (!(obj instanceof RequestedSource)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, ((RequestedSource) obj).value)) {
            return false;
        }
        return true;
    }
}
