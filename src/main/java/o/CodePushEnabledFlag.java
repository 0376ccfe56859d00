/*
 * Immutable wrapper around one boolean, whose equality, hash code and string form depend only on
 * that boolean.
 */
package o;

public final class CodePushEnabledFlag {
    private final boolean enabled;

    public CodePushEnabledFlag(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CodePushEnabledFlag) || this.enabled != ((CodePushEnabledFlag) obj).enabled) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash code is 1 for true and 0 for false, matching equals, which compares only the
        // boolean.
        boolean z = this.enabled;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    @Override
    public String toString() {
        return "_Is_Codepush_Enabled_Boolean__(value=" + this.enabled + ')';
    }
}
