package o;

import java.util.AbstractQueue;

/**
 * The base of JCTools' circular array queues (package-private in netty's copy of JCTools as
 * ConcurrentCircularArrayQueueL0Pad): an AbstractQueue that o.BoundedRingBuffer extends.
 */
abstract class CircularQueueBase<E> extends AbstractQueue<E> {
}
