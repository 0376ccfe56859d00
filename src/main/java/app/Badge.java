/*
 * Value type wrapping a non-null image source string: two Badges are equal exactly when their
 * imgSrc strings are equal, and hashCode and toString come from that string alone.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

public final class Badge {
    private final String imgSrc;

    public Badge(String str) {
        // Null is rejected here, so hashCode can call imgSrc.hashCode() without a null check.
        Intrinsics.checkNotNullParameter((Object) str, "imgSrc");
        this.imgSrc = str;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Badge)) {
            return false;
        }
        if (Intrinsics.areEqual(this.imgSrc, ((Badge) obj).imgSrc)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return this.imgSrc.hashCode();
    }

    public String toString() {
        return "Badge(imgSrc=" + this.imgSrc + ")";
    }
}
