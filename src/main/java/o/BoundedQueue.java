/*
 * Array-backed queue that starts with a power-of-two buffer of at least 16 slots. When the
 * producer meets occupied slots, it links a fresh buffer of the same length rather than refusing
 * the element, so offerColdPath always returns true.
 */
package o;

public class BoundedQueue<E> extends startsWith<E> {
    public BoundedQueue(int i) {
        // If roundToPowerOfTwo returns 32, mask is 31, the array has 33 slots and the first
        // producer limit is 30.
        i = Math.max(commitAllowingStateLoss.roundToPowerOfTwo(i), 16);
        long mask = (long) (i - 1);
        E[] buffer = lseek.allocate(i + 1);
        this.producerBuffer = buffer;
        this.producerMask = mask;
        this.consumerBuffer = buffer;
        this.consumerMask = mask;
        this.producerBufferLimit = mask - 1;
    }

    @Override
    public int capacity() {
        return -1;
    }

    // Writes into the current buffer while there is room ahead, otherwise links a new buffer of the same size.
    @Override
    final boolean offerColdPath(E[] buffer, long mask, long index, long offset, E element, commitInternal.ElementSupplier<? extends E> supplier) {
        // Looks a quarter of the buffer ahead: with mask 31 and index 40 this is slot 48, and a
        // free slot there raises the limit to 47.
        long lookAheadIndex = (mask + 1) / 4 + index;
        if (UnsafeRefArrayAccess.lvElement(buffer, lseek.calcElementOffset(lookAheadIndex, mask)) == null) {
            this.producerBufferLimit = lookAheadIndex - 1;
            writeToQueue(buffer, element == null ? supplier.get() : element, index, offset);
        } else if (UnsafeRefArrayAccess.lvElement(buffer, lseek.calcElementOffset(1 + index, mask)) == null) {
            writeToQueue(buffer, element == null ? supplier.get() : element, index, offset);
        } else {
            E[] newBuffer = lseek.allocate((int) (2 + mask));
            this.producerBuffer = newBuffer;
            this.producerBufferLimit = (mask + index) - 1;
            linkOldToNew(index, buffer, offset, newBuffer, offset, element == null ? supplier.get() : element);
        }
        return true;
    }
}
