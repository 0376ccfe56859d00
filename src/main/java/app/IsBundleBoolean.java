/*
 * Wraps one private boolean, exposed read-only, with equality and hashing based on it alone.
 */
package app;

public final class IsBundleBoolean {
    private boolean value;

    public final boolean getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IsBundleBoolean)) {
            return false;
        }
        return this.value == ((IsBundleBoolean) obj).value;
    }

    @Override
    public int hashCode() {
        // True hashes to 1 and false to 0, which keeps hashCode consistent with equals.
        return this.value ? 1 : 0;
    }

    @Override
    public String toString() {
        return "_Is_Bundle_Boolean_(value=" + this.value + ")";
    }
}
