/*
 * Helpers that hand elements from a PollableQueue to a consumer through relaxedPoll, treating a
 * null poll as an empty queue. They drain up to a limit, until the queue is empty, or until an
 * exit condition says stop.
 */
package o;

public final class QueueDrainer {
    private QueueDrainer() {
    }

    /**
     * Returns the number of elements handed over. A limit of zero or less drains nothing.
     */
    public static <E> int drain(PollableQueue<? extends E> queue, PollableQueue.Consumer<? super E> consumer, int limit) {
        int i = 0;
        while (i < limit) {
            E e = queue.relaxedPoll();
            if (e == null) {
                return i;
            }
            consumer.accept(e);
            i++;
        }
        return i;
    }

    public static <E> int drain(PollableQueue<? extends E> queue, PollableQueue.Consumer<? super E> consumer) {
        int i = 0;
        while (true) {
            E e = queue.relaxedPoll();
            if (e == null) {
                return i;
            }
            i++;
            consumer.accept(e);
        }
    }

    public static <E> void drain(PollableQueue<? extends E> queue, PollableQueue.Consumer<? super E> consumer, PollableQueue.WaitStrategy waitStrategy, PollableQueue.ExitCondition exit) {
        int counter = 0;
        // The exit condition is checked before each poll; an empty queue alone never ends this
        // loop.
        while (exit.keepRunning()) {
            E e = queue.relaxedPoll();
            if (e == null) {
                // The wait strategy receives the current idle count and returns the next one, so
                // it can back off further on successive empty polls. Any element resets the count
                // to 0.
                counter = waitStrategy.idle(counter);
            } else {
                counter = 0;
                consumer.accept(e);
            }
        }
    }
}
