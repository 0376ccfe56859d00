/*
 * Wraps a non-null string with value-based equality: two instances with equal strings are equal
 * and hash alike, and toString shows the wrapped value.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class VisitUtmTerm {
    private final String value;

    public VisitUtmTerm(String value) {
        // Rejecting null here lets equals and hashCode use value without null checks.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VisitUtmTerm)) {
            return false;
        }

        VisitUtmTerm visitUtmTerm = (VisitUtmTerm) other;
        if (!Intrinsics.areEqual(value, visitUtmTerm.value)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return "_Visit_utm_term_String(value=" + value + ')';
    }


}
