/*
 * Wrapper around one boolean, compared by value. Its hash is 1 for true and 0 for false, matching
 * equals. The class exposes only a getter.
 */
package o;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HasUrlBoolean {

    private boolean value;

    public final boolean getValue() {
        return this.value;
    }

    @NotNull
    public String toString() {
        return "_Has_U_R_L_Boolean___(value=" + this.value + ')';
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HasUrlBoolean)) {
            return false;
        }
        return this.value == ((HasUrlBoolean) obj).value;
    }

    public int hashCode() {
        return this.value ? 1 : 0;
    }
}
