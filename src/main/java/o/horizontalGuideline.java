/*
 * Immutable wrapper for one boolean, equal to another wrapper of the same class holding the same
 * value.
 */
package o;

public final class horizontalGuideline {
    private final boolean value;

    public horizontalGuideline(boolean value) {
        this.value = value;
    }

    public final boolean getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof horizontalGuideline)) {
            return false;
        }
        if (this.value != ((horizontalGuideline) obj).value) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // true hashes to 1 and false to 0; the second return is reached only when value is false,
        // so it always yields 0.
        boolean z = this.value;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    @Override
    public String toString() {
        return "_View_All_Loaded_Boolean__(value=" + this.value + ')';
    }
}
