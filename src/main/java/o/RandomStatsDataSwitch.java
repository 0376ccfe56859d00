/*
 * Immutable event wrapping one required notStarted value. valueOf exposes it as a two-entry map,
 * and equals, hashCode and toString use that value alone.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class RandomStatsDataSwitch implements PayloadEvent {
    private final notStarted isAvailable;

    public RandomStatsDataSwitch(notStarted _isAvailable) {
        // A null argument throws from Intrinsics before the field is set.
        Intrinsics.checkNotNullParameter(_isAvailable, "_isAvailable");
        this.isAvailable = _isAvailable;
    }

    @Override
    public Map<String, Object> valueOf() {
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "RandomStatsDataSwitch");
        // The map holds eventName and the value returned by the field's own valueOf.
        map.put("isAvailable", this.isAvailable.valueOf());
        return map;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RandomStatsDataSwitch)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isAvailable, ((RandomStatsDataSwitch) obj).isAvailable)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is exactly the wrapped value's hash.
        return this.isAvailable.hashCode();
    }

    @Override
    public String toString() {
        return "RandomStatsDataSwitch(_isAvailable=" + this.isAvailable + ')';
    }
}
