/*
 * Destination for bytes taken from a Buffer that can be flushed and closed, and that exposes a
 * Timeout.
 */
package o;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

public interface ByteSink extends Closeable, Flushable
{
    void write(final Buffer source, final long byteCount) throws IOException;
    
    @Override
    void flush() throws IOException;
    
    Timeout timeout();
    
    @Override
    void close() throws IOException;
}
