package o;

import java.util.AbstractQueue;

/** The base of the queue whose producer index o/ProducerIndexedQueue keeps. */
abstract class BaseEventQueue<E> extends AbstractQueue<E> {
    public abstract long lvProducerIndex();
}
