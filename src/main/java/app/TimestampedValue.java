/*
 * Holds a value with a time and its TimeUnit in final fields; equality and hashing use all three.
 */
package app;

import java.util.concurrent.TimeUnit;
import common.Preconditions;
import kotlin.jvm.internal.Intrinsics;

public final class TimestampedValue {
    final Object value;
    final long time;
    final TimeUnit unit;

    public TimestampedValue(Object value, long time, TimeUnit unit) {
        this.value = value;
        this.time = time;
        // The unit goes through checkNotNull with the message "unit is null"; hashCode
        // dereferences it, so it must be non-null.
        this.unit = (TimeUnit) Preconditions.checkNotNull(unit, "unit is null");
    }

    public Object getValue() {
        return this.value;
    }

    public long getTime() {
        return this.time;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof TimestampedValue) {
            TimestampedValue other = (TimestampedValue) obj;
            if (Intrinsics.areEqual(this.value, other.value) && this.time == other.time && Intrinsics.areEqual(this.unit, other.unit)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        Object obj = this.value;
        int hashCode = obj != null ? obj.hashCode() : 0;
        long j = this.time;
        // Combines the value hash (0 for null), the time folded into an int and the unit hash; a
        // null value with time 5 gives (0*31+5)*31 = 155 plus the unit's hash.
        return (((hashCode * 31) + ((int) (j ^ (j >>> 31)))) * 31) + this.unit.hashCode();
    }

    @Override
    public String toString() {
        return "Timed[time=" + this.time + ", unit=" + this.unit + ", value=" + this.value + "]";
    }
}
