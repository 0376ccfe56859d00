package app;

import org.jctools.queues.atomic.BaseMpscLinkedAtomicArrayQueue;
import org.jctools.util.Pow2;
import org.jctools.util.RangeUtil;

/**
 * The base of app/BoundedQueue, JCTools' chunked MPSC queue (its cold producer fields, which JCTools
 * keeps package-private, on the public BaseMpscLinkedAtomicArrayQueue): chunks start at
 * initialCapacity, and the queue holds at most maxCapacity rounded up to a power of two, kept as
 * maxQueueCapacity in the index units that JCTools counts (two a slot).
 */
abstract class ChunkedQueueBase<E> extends BaseMpscLinkedAtomicArrayQueue<E> {
    protected final long maxQueueCapacity;

    ChunkedQueueBase(int initialCapacity, int maxCapacity) {
        super(initialCapacity);
        RangeUtil.checkGreaterThanOrEqual(maxCapacity, 4, "maxCapacity");
        RangeUtil.checkLessThan(Pow2.roundToPowerOfTwo(initialCapacity), Pow2.roundToPowerOfTwo(maxCapacity), "initialCapacity");
        this.maxQueueCapacity = ((long) Pow2.roundToPowerOfTwo(maxCapacity)) << 1;
    }

    @Override
    public int capacity() {
        return (int) (this.maxQueueCapacity / 2);
    }
}
