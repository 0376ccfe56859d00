package o;

import io.netty.util.internal.shaded.org.jctools.queues.MessagePassingQueue;

/** JCTools' message-passing queue (the copy netty serves) under the name o/QueueDrainer gives it. */
public interface PollableQueue<E> extends MessagePassingQueue<E> {
}
