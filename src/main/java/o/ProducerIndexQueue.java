/*
 * Adds a volatile producer index to the queue. The index is read through lvProducerIndex and
 * advanced by compare-and-swap at a field offset that is looked up once.
 */
package o;

abstract class ProducerIndexQueue<E> extends QueuePadding<E> {
    private static final long P_INDEX_OFFSET = UnsafeAccess.fieldOffset(ProducerIndexQueue.class, "producerIndex");
    private volatile long producerIndex;

    ProducerIndexQueue(int i) {
        super(i);
    }

    @Override
    public final long lvProducerIndex() {
        return this.producerIndex;
    }

    final boolean casProducerIndex(long j, long j2) {
        return UnsafeAccess.UNSAFE.compareAndSwapLong(this, P_INDEX_OFFSET, j, j2);
    }
}
