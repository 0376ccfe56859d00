/*
 * Immutable wrapper around one boolean, compared by value. Its hash is 1 for true and 0 for false,
 * so equal values always hash alike.
 */
package o;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HasCaptionBoolean {

    private final boolean value;

    public HasCaptionBoolean(boolean value) {
        this.value = value;
    }

    public final boolean getValue() {
        return this.value;
    }

    @NotNull
    public String toString() {
        return "_Has_Caption_Boolean_(value=" + this.value + ')';
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HasCaptionBoolean)) {
            return false;
        }
        return this.value == ((HasCaptionBoolean) obj).value;
    }

    public int hashCode() {
        // Matches equals: both depend only on the single boolean.
        return this.value ? 1 : 0;
    }
}
