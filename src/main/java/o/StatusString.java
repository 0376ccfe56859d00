/*
 * Holds one non-null string as a distinct type, with equals, hashCode and toString all based on
 * that string; instances compare equal only to other StatusString objects.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class StatusString {
    private final String value;

    public StatusString(String str) {
        // Refusing null here keeps value non-null for hashCode and equals.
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
        if (!(obj instanceof StatusString)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.value, (Object) ((StatusString) obj).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "_Status_String(value=" + this.value + ')';
    }
}
