/*
 * Immutable pair of a non-null string and an IntRange, with value equality over both fields. The
 * constructor rejects null through Kotlin's parameter checks, so equals, hashCode and toString use
 * the fields without null tests.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class MatchGroup {
    private final String name;
    private final kotlin.ranges.IntRange range;

    public MatchGroup(String str, kotlin.ranges.IntRange range) {
        Intrinsics.checkNotNullParameter(str, "value");
        Intrinsics.checkNotNullParameter(range, "range");
        this.name = str;
        this.range = range;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MatchGroup)) {
            return false;
        }
        MatchGroup matchGroup = (MatchGroup) obj;
        if (!Intrinsics.areEqual((Object) this.name, (Object) matchGroup.name)) {
            return false;
        }
        return Intrinsics.areEqual(this.range, matchGroup.range);
    }

    /**
     * Example: a string hash h and range hash r give 31 * h + r, with int overflow wrapping
     * around.
     */
    public int hashCode() {
        return (this.name.hashCode() * 31) + this.range.hashCode();
    }

    public String toString() {
        // The name field is printed under the label value, matching the check message in the
        // constructor.
        return "MatchGroup(value=" + this.name + ", range=" + this.range + ')';
    }
}
