/*
 * Keeps up to a fixed number of byte arrays keyed by Uri, and once a put pushes the count past
 * that limit the entry inserted earliest is dropped.
 */
package o;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ByteCache {

    private final LinkedHashMap<Uri, byte[]> cache;

    /**
     * @param maxEntries The maximum number of entries in the cache.
     */
    public ByteCache(final int maxEntries) {
        int initialCapacity = maxEntries + 1;
        // Access order is off, so get does not refresh an entry and re-putting a key keeps its old
        // place: with maxEntries 2, putting A and B, reading A, then putting C evicts A.
        this.cache = new LinkedHashMap<Uri, byte[]>(initialCapacity, 1.f, false) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<Uri, byte[]> entry) {
                return size() > maxEntries;
            }
        };
    }

    public byte[] get(Uri uri) {
        if (uri == null) {
            return null;
        }
        return cache.get(uri);
    }

    public byte[] put(Uri uri, byte[] bytes) {
        return cache.put(androidx.media3.common.util.Assertions.checkNotNull(uri), androidx.media3.common.util.Assertions.checkNotNull(bytes));
    }

    public byte[] remove(Uri uri) {
        return cache.remove(androidx.media3.common.util.Assertions.checkNotNull(uri));
    }
}
