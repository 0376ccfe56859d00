package o;

/** A node of a linked queue (o/ConsumerNodeHolder); named only as a type. */
final class LinkedQueueNode<E> {
}
