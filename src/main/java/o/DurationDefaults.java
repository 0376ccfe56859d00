package o;

import androidx.media3.common.C;

public final class DurationDefaults {
    // Long.MIN_VALUE + 1, the marker for an unset duration.
    public static long unsetDuration() {
        // Unlike Long.MIN_VALUE, this value can be negated without overflow.
        return C.TIME_UNSET;
    }
}
