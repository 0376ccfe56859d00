/*
 * Wraps a non-null string identifier so that it compares and hashes by value; equality, hash code
 * and text form all come from that one string.
 */
package core;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("ALL")
public final class SnapshotId {
    private final String value;

    public SnapshotId(String value) {
        // A null value throws here, so getValue, equals and hashCode can rely on the string being
        // present.
        Intrinsics.checkNotNullParameter((Object) value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SnapshotId)) {
            return false;
        }
        SnapshotId icon = (SnapshotId) other;
        if (Intrinsics.areEqual((Object) this.value, (Object) icon.value)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        // The printed label differs from the class name.
        return "_Snapshot_Id_String_(value=" + this.value + ')';
    }
}
