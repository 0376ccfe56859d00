/*
 * Wraps one non-null string as a value object; equals, hashCode and toString depend only on that
 * string.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class InstalledAppsString {
    private final String value;

    public InstalledAppsString(String str) {
        // Rejecting null here is what lets hashCode dereference value without a check.
        Checks.checkNotNull(str, "value");
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InstalledAppsString)) {
            return false;
        }
        // Content equality: two wrappers of equal text are equal even when they hold different
        // String instances.
        if (!Intrinsics.areEqual((Object) this.value, (Object) ((InstalledAppsString) obj).value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Installed_Apps_String_(value=" + this.value + ')';
    }
}
