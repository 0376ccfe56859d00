/*
 * Immutable, non-null wrapper around a user-agent text. Equality and hashing are based only on
 * that text.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class UserAgentString {

    private final String value;

    public UserAgentString(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String value() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UserAgentString)) {
            return false;
        }
        UserAgentString other = (UserAgentString) o;
        if (!Intrinsics.areEqual((Object) this.value, (Object) other.value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    /**
     * The text is printed with no quoting or escaping.
     */
    @Override
    public String toString() {
        return "_User_Agent_String_(value=" + this.value + ')';
    }
}
