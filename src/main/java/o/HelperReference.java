/*
 * Wraps a non-null string as a value object, so two instances are equal exactly when their strings
 * are equal.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class HelperReference {
    private final String value;

    public HelperReference(String string) {
        Intrinsics.checkNotNullParameter(string, "value");
        this.value = string;
    }

    public final String getValue() {
        return this.value;
    }

    /**
     * Compares only the wrapped string, which matches hashCode and lets instances serve as map
     * keys.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof HelperReference)) {
            return false;
        }
        HelperReference helperReference = (HelperReference)object;
        if (!Intrinsics.areEqual(this.value, helperReference.value)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    /**
     * The label in this text is fixed and does not change with the value.
     */
    public String toString() {
        return "_System_Message_Type_String__(value=" + this.value + ')';
    }

    /** The value, as the events name it. */
    public final String valueOf() {
        return this.value;
    }
}
