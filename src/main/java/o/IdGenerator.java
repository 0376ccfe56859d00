/*
 * Hands out longs from a shared AtomicLong starting at zero: nextId returns 0, 1, 2 and so on, and
 * concurrent callers never get the same value.
 */
package o;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicLong;
import androidx.media3.datasource.DataSpec;

public final class IdGenerator {
    private static final AtomicLong counter;

    static {
        counter = new AtomicLong();
    }

    public static long nextId() {
        return counter.getAndIncrement();
    }

    public IdGenerator(long id, DataSpec spec, long time) {
        this();
        Collections.emptyMap();
    }

    public IdGenerator() {
    }
}
