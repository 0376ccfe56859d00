package o;

import com.fasterxml.jackson.core.util.BufferRecycler;

import java.lang.ref.SoftReference;

/**
 * Keeps one BufferRecycler per thread behind a soft reference. The garbage collector may
 * reclaim it, and get() then creates a new one.
 */
public class SharedObjectHolder {
    /**
     * Tracking is on only when the property is exactly "true".
     */
    private static final BufferTracker tracker = "true".equals(System.getProperty("com.fasterxml.jackson.core.util.BufferRecyclers.trackReusableBuffers")) ? BufferTracker.getInstance() : null;
    protected static final ThreadLocal<SoftReference<BufferRecycler>> threadLocalInstance = new ThreadLocal<>();

    public static BufferRecycler get() {
        SoftReference<BufferRecycler> softReference = threadLocalInstance.get();
        BufferRecycler bufferRecycler = softReference == null ? null : softReference.get();
        if (bufferRecycler == null) {
            bufferRecycler = new BufferRecycler();
            BufferTracker bufferTracker = tracker;
            threadLocalInstance.set(bufferTracker != null ? bufferTracker.wrapAndTrack(bufferRecycler) : new SoftReference<>(bufferRecycler));
        }
        return bufferRecycler;
    }
}
