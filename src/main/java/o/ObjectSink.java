/*
 * Passes the first argument to ValueConsumer.consume and ignores the second.
 */
package o;

import java.io.IOException;

public final class ObjectSink implements IOBiConsumer {
    @Override
    public final void accept(Object o, Object o2) throws IOException {
        ValueConsumer.consume(o);
    }
}
