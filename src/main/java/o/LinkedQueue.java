/*
 * Unbounded linked queue: the constructor links one empty node as both producer and consumer node;
 * offer appends and always returns true.
 */
package o;

import org.jctools.queues.atomic.LinkedQueueAtomicNode;

public class LinkedQueue<E> extends LinkedNodeQueueBase<E> {
	public LinkedQueue() {
		final LinkedQueueAtomicNode<E> node = newNode();
		spProducerNode(node);
		spConsumerNode(node);
		node.soNext(null);
	}

	@Override
	public boolean offer(final E e) {
		final LinkedQueueAtomicNode<E> nextNode = newNode(e);
		lpProducerNode().soNext(nextNode);
		spProducerNode(nextNode);
		return true;
	}

	@Override
	public E poll() {
		return relaxedPoll();
	}

	@Override
	public E peek() {
		return relaxedPeek();
	}

}
