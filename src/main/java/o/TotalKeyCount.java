/*
 * Immutable wrapper around one int that compares by value: two instances are equal exactly when
 * their values match, and hashCode returns the value itself, so equal instances always share a
 * hash.
 */
package o;

public final class TotalKeyCount {

    private final int value;

    public TotalKeyCount(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TotalKeyCount)) {
            return false;
        }
        TotalKeyCount totalKeyCount = (TotalKeyCount) obj;
        return this.value == totalKeyCount.value;
    }

    @Override
    public int hashCode() {
        return this.value;
    }

    @Override
    public String toString() {
        return "_Total_Key_Count_Int__(value=" + this.value + ')';
    }
}
