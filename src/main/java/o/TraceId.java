/*
 * A typed wrapper around a non-null string; instances are equal when their strings are, and
 * hashing and toString come from the same string.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class TraceId {
    private final String value;

    public TraceId(String str) {
        // The check throws on null, so value.hashCode() always has a receiver later.
        Intrinsics.checkNotNullParameter(str, "value");
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TraceId)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.value, (Object) ((TraceId) obj).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "_Trace_Id_String_(value=" + this.value + ')';
    }
}
