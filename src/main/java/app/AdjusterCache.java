/*
 * Keeps one TimestampAdjuster per integer id. Each adjuster is created on the first request for
 * its id and reused until clear drops all of them.
 */
package app;

import android.util.SparseArray;
import androidx.media3.common.util.TimestampAdjuster;

public final class AdjusterCache {
    private final SparseArray<TimestampAdjuster> cache = new SparseArray();

    public final TimestampAdjuster getOrCreate(int id) {
        TimestampAdjuster adjuster = (TimestampAdjuster) this.cache.get(id);
        if (adjuster != null) {
            return adjuster;
        }
        // 9223372036854775806 is Long.MAX_VALUE minus one, and every new adjuster is built with
        // it.
        adjuster = new TimestampAdjuster(9223372036854775806L);
        this.cache.put(id, adjuster);
        return adjuster;
    }

    public final void clear() {
        this.cache.clear();
    }
}
