/*
 * Wraps a single non-null string so it can be passed around as a distinct type; two instances are
 * equal exactly when their strings are equal, and the hash and text form both come from that
 * string.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class AttributionMetadataString {
    private final String value;

    public AttributionMetadataString(String str) {
        // Rejecting null at construction lets hashCode call value.hashCode() without a null check.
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
        if (!(obj instanceof AttributionMetadataString)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.value, (Object) ((AttributionMetadataString) obj).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "_Attribution_Metadata_String_(value=" + this.value + ')';
    }
}
