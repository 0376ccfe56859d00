/*
 * A fixed-capacity queue base that stores elements in a ring of array slots. Requested capacity is
 * rounded up to a power of two, so an ever-growing long index maps to a slot through index & mask.
 * Size and emptiness are worked out by IndexedQueueSizeUtil from the consumer and producer indices
 * this object reports. Iteration snapshots both indices and reads the slots between them without
 * consuming anything. Clearing drains through poll.
 */
package o;

import io.netty.util.internal.shaded.org.jctools.queues.IndexedQueueSizeUtil;
import io.netty.util.internal.shaded.org.jctools.queues.MessagePassingQueue;
import io.netty.util.internal.shaded.org.jctools.util.Pow2;
import io.netty.util.internal.shaded.org.jctools.util.UnsafeRefArrayAccess;

import java.util.Iterator;
import java.util.NoSuchElementException;

abstract class BoundedRingBuffer<E> extends CircularQueueBase<E> implements MessagePassingQueue<E>, IndexedQueueSizeUtil.IndexedQueue {
    /**
     * Capacity minus one. For example, a request for 10 rounds to 16, giving mask 15, and index 37
     * lands in slot 37 & 15 = 5.
     */
    protected final long mask;
    protected final E[] buffer;

    BoundedRingBuffer(int capacity) {
        capacity = Pow2.roundToPowerOfTwo(capacity);
        this.mask = capacity - 1;
        this.buffer = UnsafeRefArrayAccess.allocateRefArray(capacity);
    }

    @Override
    public int size() {
        return IndexedQueueSizeUtil.size(this);
    }

    @Override
    public boolean isEmpty() {
        return IndexedQueueSizeUtil.isEmpty(this);
    }


    @Override
    public String toString() {
        return getClass().getName();
    }

    @Override
    public void clear() {
        // Empties the queue by polling repeatedly, so each removal takes the normal consume path.
        // It stops at the first null poll.
        while (poll() != null)
            ;
    }

    @Override
    public Iterator<E> iterator() {
        // The consumer index is loaded before the producer index, which fixes the window [cIndex,
        // pIndex) at this moment. Elements offered after this call are not visited.
        long cIndex = lvConsumerIndex();
        long pIndex = lvProducerIndex();

        return new BufferIterator<E>(cIndex, pIndex, mask, buffer);
    }

    /**
     * Walks a snapshot window of slots without removing anything. Null slots, whether already
     * consumed or not yet published, are skipped.
     */
    static class BufferIterator<E> implements Iterator<E> {
        private final long mask;
        private final E[] buffer;

        private long nextIndex;

        private E nextElement;
        private final long pIndex;

        BufferIterator(long cIndex, long pIndex, long mask, E[] buffer) {
            nextIndex = cIndex;
            this.pIndex = pIndex;
            this.mask = mask;
            this.buffer = buffer;
            // The first element is fetched ahead of time, so hasNext is only a null check.
            nextElement = getNext();
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("remove");
        }

        @Override
        public boolean hasNext() {
            return nextElement != null;
        }

        @Override
        public E next() {
            E e = nextElement;
            if (e == null)
                throw new NoSuchElementException();
            nextElement = getNext();

            return e;
        }

        // Skips empty slots up to the producer index captured at creation.
        private E getNext() {
            E e = null;

            do {
                if (nextIndex >= pIndex) {
                    break;
                }

                // nextIndex advances even when the slot is empty, so each index is read at most
                // once. For example, with cIndex 3, pIndex 6 and slot 4 null, the iterator yields
                // slots 3 and 5 and then stops.
                long offset = UnsafeRefArrayAccess.calcCircularRefElementOffset(nextIndex++, mask);
                e = UnsafeRefArrayAccess.lvRefElement(buffer, offset);
            } while (e == null);

            return e;
        }
    }
}
