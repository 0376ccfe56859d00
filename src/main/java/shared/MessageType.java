/*
 * Immutable wrapper around a non-null string whose equality and hash follow the string's content,
 * so equal text makes equal instances.
 */
package shared;

import kotlin.jvm.internal.Intrinsics;

public final class MessageType {
    private final String value;

    public MessageType(String str) {
        // Rejecting null here lets hashCode call value.hashCode() without a null check.
        Intrinsics.checkNotNullParameter(str, "value");
        this.value = str;
    }

    public final String value() {
        return this.value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageType)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((MessageType) obj).value);
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        return "_Message_Type_String_(value=" + this.value + ')';
    }
}
