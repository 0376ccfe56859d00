/*
 * Wraps a non-null string so that it can be compared and hashed by content as a type of its own.
 */
package o;

public final class HardwareString {

    private final String value;

    public HardwareString(String value2) {
        // Null is rejected here, which is why hashCode can call value.hashCode() without a check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value2, "value");
        value = value2;
    }

    public final String getValue() {
        return value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HardwareString)) {
            return false;
        }
        // Compares the wrapped strings by content, so two instances holding equal text are equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual((Object) value, (Object) ((HardwareString) obj).value)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return value.hashCode();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("_Hardware_String(value=");
        sb.append(value);
        sb.append(')');
        return sb.toString();
    }
}
