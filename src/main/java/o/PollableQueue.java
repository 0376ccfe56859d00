package o;

import io.netty.util.internal.shaded.org.jctools.queues.MessagePassingQueue;

/** JCTools' message-passing queue (the copy netty serves). */
public interface PollableQueue<E> extends MessagePassingQueue<E> {
}
