/*
 * Immutable int wrapper compared by value. Its hashCode is the value itself, so GroupCount(3)
 * hashes to 3, and its toString prints a label that differs from the class name.
 */
package o;

public final class GroupCount {
    private final int value;

    public final int getValue() {
        return this.value;
    }

    @Override
    public int hashCode() {
        return this.value;
    }

    @Override
    public String toString() {
        return "_No_Of_Groups_Int__(value=" + this.value + ')';
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupCount)) {
            return false;
        }
        return this.value == ((GroupCount) obj).value;
    }

    public GroupCount(int value) {
        this.value = value;
    }
}
