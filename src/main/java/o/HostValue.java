/*
 * Wraps a non-null string as a value type. The Kotlin null check throws on a null argument.
 * Equality and hashCode both come from the string, so equal wrappers hash alike, and toString
 * labels the value.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class HostValue
{
    private final String value;
    
    public HostValue(final String s) {
        Intrinsics.checkNotNullParameter(s, "value");
        this.value = s;
    }
    
    public final String getValue() {
        return this.value;
    }
    
    @Override
    public boolean equals(final Object obj) {
        return this == obj || (obj instanceof HostValue && Intrinsics.areEqual((Object)this.value, (Object)((HostValue)obj).value));
    }
    
    @Override
    public int hashCode() {
        return this.value.hashCode();
    }
    
    @Override
    public String toString() {
        return "_Host_String(value=" + this.value + ")";
    }
}
