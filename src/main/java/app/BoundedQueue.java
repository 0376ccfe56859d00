/*
 * Fills in the capacity hooks of ChunkedQueueBase so the queue is limited by maxQueueCapacity.
 */
package app;

import java.util.concurrent.atomic.AtomicReferenceArray;

import o.LinkedArrayQueueUtil;

public class BoundedQueue<E> extends ChunkedQueueBase<E> {
    public BoundedQueue(int initialCapacity, int maxCapacity) {
        super(initialCapacity, maxCapacity);
    }

    @Override // app.ChunkedQueueBase
    protected long availableInQueue(long producerIndex, long consumerIndex) {
        // Free space is the limit minus the elements not yet consumed. With a max of 16, producer
        // index 10 and consumer index 4, this gives 16 - 6 = 10.
        return this.maxQueueCapacity - (producerIndex - consumerIndex);
    }

    @Override // app.ChunkedQueueBase
    protected int getNextBufferSize(AtomicReferenceArray<E> buffer) {
        // Sizes the next chunk from the current buffer's length as reported by
        // LinkedArrayQueueUtil.
        return LinkedArrayQueueUtil.length(buffer);
    }

    @Override // app.ChunkedQueueBase
    protected long getCurrentBufferCapacity(long mask) {
        // Passes the mask through unchanged as the capacity of the current buffer.
        return mask;
    }
}
