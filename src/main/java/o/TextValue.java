/*
 * Immutable wrapper for a non-null String that compares and hashes by its text, so two instances
 * holding equal strings are equal.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class TextValue {
    private final String value;

    public TextValue(String value) {
        // Rejecting null here keeps equals and hashCode free of null handling.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object sort) {
        if (this == sort) {
            return true;
        } else if (!(sort instanceof TextValue)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((TextValue) sort).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        // The label is fixed, and only the wrapped text differs between instances.
        return new StringBuilder().append("_Device_Fingerprint_String_(value=").append(this.value).append(')').toString();
    }
}
