/*
 * Wraps a non-null string as a value-type key whose equality and hash code depend only on the
 * wrapped string. Two instances holding equal strings are therefore interchangeable as map or set
 * keys. The constructor rejects null with an exception, which keeps hashCode from failing later.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class StringKey
{
    private final String value;
    
    public StringKey(final String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }
    
    public final String getValue() {
        return this.value;
    }
    
    @Override
    public boolean equals(final Object o) {
        return this == o || (o instanceof StringKey && Intrinsics.areEqual((Object)this.value, (Object)((StringKey)o).value));
    }
    
    @Override
    public int hashCode() {
        return this.value.hashCode();
    }
    
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("_Requested_Value_String_(value=");
        sb.append(this.value);
        sb.append(')');
        return sb.toString();
    }
}
