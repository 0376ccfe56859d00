package o;

import java.util.AbstractQueue;

/** The base of the array queue whose producer index o/ProducerIndexQueue keeps, made with its capacity. */
abstract class QueuePadding<E> extends AbstractQueue<E> {
    protected final int capacity;

    QueuePadding(int capacity) {
        this.capacity = capacity;
    }

    public abstract long lvProducerIndex();
}
