/*
 * Inflates raw deflate data in place: readFrom moves the caller's compressed bytes into an
 * internal buffer that a header-less Inflater reads, then writes the inflated bytes back into the
 * same caller buffer. The Inflater keeps its state between calls unless resetBeforeRead is set.
 */
package shared;

import java.io.Closeable;
import java.io.IOException;
import java.util.zip.Inflater;

import okio.Buffer;
import okio.InflaterSource;
import okio.Source;

public final class StreamInflater implements Closeable {
    private final Buffer source;
    private final Inflater inflater;
    private final InflaterSource inflaterSource;
    private final boolean resetBeforeRead;

    public StreamInflater(boolean resetBeforeRead) {
        this.resetBeforeRead = resetBeforeRead;
        this.source = new Buffer();
        this.inflater = new Inflater(true);
        this.inflaterSource = new InflaterSource((Source)this.source, this.inflater);
    }

    public final void readFrom(Buffer buffer) throws IOException {
        // The internal buffer must be empty on entry, and writeAll drains the caller's buffer, so
        // afterwards that buffer holds only inflated output.
        if (!(this.source.size() == (long)0)) {
            String message = "Failed requirement.".toString();
            throw new IllegalArgumentException(message);
        } else {
            if (this.resetBeforeRead) {
                this.inflater.reset();
            }

            this.source.writeAll((Source)buffer);
            this.source.writeInt(65535);
            // getBytesRead is cumulative across calls, so the loop target adds this call's byte
            // count, including the four appended bytes, to the current total.
            long bytesRead = this.inflater.getBytesRead();
            long byteCount = this.source.size();

            do {
                this.inflaterSource.read(buffer, Long.MAX_VALUE);
            } while(this.inflater.getBytesRead() < bytesRead + byteCount);

        }
    }

    @Override
    public void close() throws IOException {
        this.inflaterSource.close();
    }
}
