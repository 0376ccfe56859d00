/*
 * Wraps a non-null string as its own type; equality, hashing and the text form all come from the
 * wrapped value, so two instances with equal strings work as the same map key.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class SkuString {
    private final String value;

    public SkuString(String str) {
        // Null is refused here, which hashCode relies on.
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
        if (!(obj instanceof SkuString)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.value, (Object) ((SkuString) obj).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "_Sku_String(value=" + this.value + ')';
    }
}
