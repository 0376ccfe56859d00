/*
 * Computes the size and emptiness of a queue from its consumer and producer indices, which are
 * read through QueueIndices.
 */
package app;

public final class QueueUtil {

    public interface QueueIndices {
        long lvConsumerIndex();

        long lvProducerIndex();
    }

    public static int size(QueueIndices indices) {
        long before;
        long currentProducerIndex;
        long after = indices.lvConsumerIndex();

        // Re-read until the consumer index is unchanged around the producer read
        for (;;) {
            before = after;
            currentProducerIndex = indices.lvProducerIndex();
            after = indices.lvConsumerIndex();
            if (before == after) {
                break;
            }
        }

        // For producer 10 and consumer 4 the size is 6; a gap above Integer.MAX_VALUE is capped
        // there.
        long size = currentProducerIndex - after;
        if(size > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }

        return (int) size;
    }

    /**
     * Each index is read once, without the retry loop, so the answer can be out of date by the
     * time it is used.
     */
    public static boolean isEmpty(QueueIndices indices) {
        return (indices.lvConsumerIndex() == indices.lvProducerIndex());
    }
}
