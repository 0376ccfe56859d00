package o;

import com.fasterxml.jackson.core.util.BufferRecycler;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Tracks the per-thread buffer recyclers that o.SharedObjectHolder hands out (when the
 * "trackReusableBuffers" property is on), so they can all be released at once: each is wrapped in
 * a soft reference that the tracker keeps until the collector clears it.
 */
public final class BufferTracker {
    private static final BufferTracker INSTANCE = new BufferTracker();

    private final Map<SoftReference<BufferRecycler>, Boolean> trackedRecyclers = new ConcurrentHashMap<>();
    private final ReferenceQueue<BufferRecycler> refQueue = new ReferenceQueue<>();

    public static BufferTracker getInstance() {
        return INSTANCE;
    }

    /** Releases every tracked recycler; returns how many were released. */
    public int releaseBuffers() {
        int count = 0;
        removeSoftRefsClearedByGc();
        for (SoftReference<BufferRecycler> ref : trackedRecyclers.keySet()) {
            ref.clear();
            count++;
        }
        trackedRecyclers.clear();
        return count;
    }

    public SoftReference<BufferRecycler> wrapAndTrack(BufferRecycler recycler) {
        SoftReference<BufferRecycler> ref = new SoftReference<>(recycler, refQueue);
        trackedRecyclers.put(ref, Boolean.TRUE);
        removeSoftRefsClearedByGc();
        return ref;
    }

    private void removeSoftRefsClearedByGc() {
        Object cleared;
        while ((cleared = refQueue.poll()) != null) {
            trackedRecyclers.remove(cleared);
        }
    }
}
