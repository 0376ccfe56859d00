package o;

import kotlin.coroutines.Continuation;

/**
 * A producer of raw byte data.
 */
public interface ByteArrayProducer {

    /**
     * Produces the bytes; the result is delivered through the continuation.
     */
    Object produce(Continuation<? super byte[]> continuation);
}
