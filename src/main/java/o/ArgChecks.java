package o;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's comparison of two primitive longs, as the value classes' compareTo calls it. */
public final class ArgChecks {
    private ArgChecks() {
    }

    public static int compare(long thisValue, long other) {
        return Intrinsics.compare(thisValue, other);
    }
}
