/*
 * Adds a producer limit to the queue base, starting at the capacity; lvProducerLimit reads it as a
 * volatile, and soProducerLimit writes it with an ordered store.
 */
package o;

abstract class ProducerLimitBase<E> extends ConcurrentQueueBase<E> {
    private static final long P_LIMIT_OFFSET = UnsafeAccess.fieldOffset(ProducerLimitBase.class, "producerLimit");
    private volatile long producerLimit;

    ProducerLimitBase(int capacity) {
        super(capacity);
        this.producerLimit = capacity;
    }

    final long lvProducerLimit() {
        return this.producerLimit;
    }

    final void soProducerLimit(long newLimit) {
        UnsafeAccess.UNSAFE.putOrderedLong(this, P_LIMIT_OFFSET, newLimit);
    }
}
