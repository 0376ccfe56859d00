/*
 * Immutable wrapper around a non-null String. Equality and hash come only from that string, so two
 * instances with the same text are interchangeable as map keys or set members.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

public final class MediaType {
    private final String value;

    public MediaType(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MediaType)) return false;
        MediaType that = (MediaType) other;
        if (!Intrinsics.areEqual(this.value, that.value)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        // For a value of abc, this renders as _Media_type_String(value=abc).
        return "_Media_type_String(value" + '=' + this.value + ')';
    }
}
