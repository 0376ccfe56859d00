/*
 * Immutable wrapper around one long that compares by value: two instances are equal exactly when
 * their values match, and hashCode uses Long.hashCode, so equal instances hash alike.
 */
package o;

public final class TimeSpentLong {

    private final long value;

    public TimeSpentLong(long value) {
        this.value = value;
    }

    public final long getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimeSpentLong)) {
            return false;
        }
        TimeSpentLong timeSpentLong = (TimeSpentLong) obj;
        return this.value == timeSpentLong.value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "_Time_Spent_Long_(value=" + this.value + ')';
    }
}
