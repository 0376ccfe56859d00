package o;

import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * The length of a chunk of JCTools' linked-array queues, as app/BoundedQueue asks it (JCTools keeps
 * its LinkedAtomicArrayQueueUtil package-private).
 */
public final class LinkedArrayQueueUtil {
    private LinkedArrayQueueUtil() {
    }

    public static int length(AtomicReferenceArray<?> buffer) {
        return buffer.length();
    }
}
