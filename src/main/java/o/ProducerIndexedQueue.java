/*
 * Keeps a queue's producer index in a volatile field, read with a volatile load and written
 * through Unsafe at its field offset.
 */
package o;

abstract class ProducerIndexedQueue<E> extends BaseEventQueue<E> {
    private static final long P_INDEX_OFFSET = UnsafeAccess.fieldOffset(ProducerIndexedQueue.class, "producerIndex");
    private volatile long producerIndex;

    @Override
    public final long lvProducerIndex() {
        return this.producerIndex;
    }

    final void soProducerIndex(long newValue) {
        // An ordered store: earlier writes become visible before it, without a full fence.
        UnsafeAccess.UNSAFE.putOrderedLong(this, P_INDEX_OFFSET, newValue);
    }

    final boolean casProducerIndex(long currentValue, long newValue) {
        return UnsafeAccess.UNSAFE.compareAndSwapLong(this, P_INDEX_OFFSET, currentValue, newValue);
    }
}
