/*
 * An immutable flag compared by its enabled field, with a shared DEFAULT of false.
 */
package o;

public final class TintInfo {
    public static final TintInfo DEFAULT = new TintInfo(false);
    public final boolean enabled;

    public TintInfo(boolean z) {
        this.enabled = z;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return this.enabled == ((TintInfo) obj).enabled;
    }

    public int hashCode() {
        // Disabled hashes to 1 and enabled to 0, so equal objects always get equal codes.
        return !this.enabled ? 1 : 0;
    }
}
