package o;

import org.jctools.queues.atomic.SpscLinkedAtomicQueue;

/**
 * The base of o/LinkedQueue (JCTools' linked atomic queue base, which JCTools keeps package-private):
 * JCTools' public single-producer queue over it, whose node, producer and consumer members
 * (newNode, spProducerNode, lpProducerNode, spConsumerNode, relaxedPoll, relaxedPeek) LinkedQueue uses.
 */
public abstract class LinkedNodeQueueBase<E> extends SpscLinkedAtomicQueue<E> {
}
