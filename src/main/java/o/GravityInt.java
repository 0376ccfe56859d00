/*
 * Keeps a per-key count of CountedEntry objects in one shared ConcurrentHashMap and drops an entry
 * once its count falls to zero or below. increment and decrement hand their work to TaskRunner.run
 * while holding this instance's lock.
 */
package o;

import common.TaskRunner;
import java.util.concurrent.ConcurrentHashMap;

public class GravityInt {
    public static GravityInt INSTANCE = new GravityInt();

    private ConcurrentHashMap<String, CountedEntry> entries = new ConcurrentHashMap<>();

    private GravityInt() {
    }

    public static GravityInt getInstance() {
        return INSTANCE;
    }

    public void increment(final String key) {
        synchronized(GravityInt.this) {
            // Only an existing key is counted; an absent key is ignored.
            TaskRunner.run(() -> {
                final CountedEntry value =
                        entries.get(key);
                if (value != null) {
                    value.count++;
                    // The count is changed in place, and the put stores the same object again.
                    entries.put(key, value);
                }
                return null;
            });
        }
    }

    public void decrement(final String key) {
        synchronized(GravityInt.this) {
            TaskRunner.run(() -> {
                CountedEntry snapshot = entries.get(key);
                if (snapshot != null) {
                    snapshot.count--;
                    entries.put(key, snapshot);
                    // Runs after every decrement, so a count going from 1 to 0 removes the entry
                    // unless its payload is null.
                    removeIfUnused(key);
                }
                return null;
            });
        }
    }

    // Drops the entry once nothing references it any more.
    private void removeIfUnused(final String key) {
        TaskRunner.run(() -> {
            CountedEntry snapshot = entries.get(key);
            if (snapshot != null && snapshot.count <= 0) {
                // An entry with a null payload stays in the map even at zero.
                if (snapshot.payload != null)
                    entries.remove(key);
            }
            return null;
        });
    }

    /**
     * Performs the same check as removeIfUnused, but directly on the caller's thread; always
     * returns null.
     */
    TaskResult pruneEntry(final String fqEntity) {
        final CountedEntry snapshot =
                entries.get(fqEntity);
        if (snapshot != null && snapshot.count <= 0) {
            if (snapshot.payload != null) {
                entries.remove(fqEntity);
            }
        }
        return null;
    }
}
