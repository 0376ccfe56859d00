/*
 * Wraps one non-null string as a value object whose equality, hash code and text form all come
 * from that string alone.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class DiffExperimentFlag {
    private final String value;

    public DiffExperimentFlag(String str) {
        // A null string is rejected here, so hashCode can call value.hashCode() with no null
        // guard.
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
        if (!(obj instanceof DiffExperimentFlag)) {
            return false;
        }
        // Equality compares the strings by content, so two flags built from separate String
        // objects holding the same text are equal.
        if (!Intrinsics.areEqual((Object) this.value, (Object) ((DiffExperimentFlag) obj).value)) {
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
        return "_Diff_experiment_or_feature_flag_String(value=" + this.value + ')';
    }
}
