/*
 * Immutable non-null String wrapper with value equality, a hash taken from the String, and a
 * labelled toString.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class StringValue {
    private final String value;

    public StringValue(String value) {
        // Throws at construction on null, which lets hashCode call value.hashCode without a check.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object set) {
        if (this == set) {
            return true;
        } else if (!(set instanceof StringValue)) {
            return false;
        }
        // Intrinsics.areEqual is a null-safe equals, so this matches String.equals here.
        return Intrinsics.areEqual(this.value, ((StringValue) set).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder().append("_Device_Supported_Arch_String__(value=").append(this.value).append(')').toString();
    }
}
