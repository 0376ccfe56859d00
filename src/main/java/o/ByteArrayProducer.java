package o;

/**
 * A producer of raw byte data.
 */
public interface ByteArrayProducer {

    /**
     * Produces the bytes; the result is delivered through the continuation.
     */
    Object produce(performFiltering<? super byte[]> continuation);
}
