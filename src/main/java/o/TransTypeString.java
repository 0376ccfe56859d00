/*
 * Immutable wrapper around a non-null string. It has value-based equals and hashCode, and a
 * toString that shows the wrapped value.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class TransTypeString
{
    private final String value;
    
    public TransTypeString(final String s) {
        // Throws as soon as a null is passed in, so hashCode can call value.hashCode without a
        // null check.
        Intrinsics.checkNotNullParameter(s, "value");
        this.value = s;
    }
    
    public final String getValue() {
        return this.value;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TransTypeString)) {
            return false;
        }
        // Two instances are equal when their strings are equal. The exact class of the argument is
        // not compared, only its instanceof result.
        if (!Intrinsics.areEqual((Object)this.value, (Object)((TransTypeString)o).value)) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        return this.value.hashCode();
    }
    
    @Override
    public String toString() {
        return "_Trans_Type_String_(value=" + this.value + ')';
    }
}
