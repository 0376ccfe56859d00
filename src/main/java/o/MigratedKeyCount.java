/*
 * Wraps a single int count as an immutable value. Two instances are equal when their ints match,
 * and the hash code is the int itself, so equal counts always share a hash.
 */
package o;

public final class MigratedKeyCount {
    private final int value;

    public MigratedKeyCount(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MigratedKeyCount)) {
            return false;
        }
        return this.value == ((MigratedKeyCount) obj).value;
    }

    @Override
    public int hashCode() {
        return this.value;
    }

    @Override
    public String toString() {
        return "_Migrated_Key_Count_Int__(value=" + this.value + ')';
    }
}
