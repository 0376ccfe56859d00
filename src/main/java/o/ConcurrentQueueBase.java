package o;

import java.util.AbstractQueue;

/** The base of the array queue whose producer limit o/ProducerLimitBase keeps, made with its capacity. */
abstract class ConcurrentQueueBase<E> extends AbstractQueue<E> {
    protected final int capacity;

    ConcurrentQueueBase(int capacity) {
        this.capacity = capacity;
    }
}
