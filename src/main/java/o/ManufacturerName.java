/*
 * Immutable wrapper around a non-null string whose equality and hash code come from that string
 * alone.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class ManufacturerName {
    private final String value;

    public ManufacturerName(String str) {
        // A null value throws here at construction, so hashCode can call value.hashCode() without
        // a check.
        Intrinsics.checkNotNullParameter(str, "value");
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ManufacturerName)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.value, (Object) ((ManufacturerName) obj).value);
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        return "_Soc_Manufacturer_String_(value=" + this.value + ')';
    }
}
