/*
 * Value wrapper around a single string whose equality, hash code and text form depend only on that
 * string.
 */
package o;

public final class ClickIdValue {
    public final String getValue() {
        return this.value;
    }
    private String value;

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof ClickIdValue) {
            // Equality is handed to ObjectEquality.areEqual on the two wrapped strings, in line
            // with hashCode, which also reads only the string.
            return ObjectEquality.areEqual(value, (Object) ((ClickIdValue) other).value);
        } else {
            return false;
        }
    }

    public final int hashCode() {
        return value.hashCode();
    }

    public final String toString() {
        return "_Utm_clickid_String(value=" + value + ')';
    }
}
