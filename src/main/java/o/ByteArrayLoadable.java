/*
 * Loads a media chunk fully into a growable byte array and then hands the bytes to a subclass.
 * load opens the data source and reads in 16 KiB steps until end of input or cancellation, growing
 * the buffer before each read. It then calls consume with the filled length unless cancelled, and
 * closes the source in every case. cancelLoad may run on another thread, which is why the flag is
 * volatile.
 */
package o;

import java.io.IOException;
import java.util.Arrays;
import androidx.media3.datasource.DataSpec;
import androidx.media3.common.C;
import androidx.media3.common.Format;

public abstract class ByteArrayLoadable extends androidx.media3.exoplayer.source.chunk.Chunk {
    private byte[] buffer;
    private volatile boolean canceled;

    protected abstract void consume(byte[] data, int limit) throws IOException;

    public ByteArrayLoadable(androidx.media3.datasource.DataSource source, DataSpec spec, int type, Format format, int reason, Object tag, byte[] data) {
        super(source, spec, type, format, reason, tag, C.TIME_UNSET, C.TIME_UNSET);
        // A null initial array is replaced by an empty one, so ensureCapacity can always read a
        // length.
        this.buffer = data == null ? androidx.media3.common.util.Util.EMPTY_BYTE_ARRAY : data;
    }

    public byte[] getBuffer() {
        return this.buffer;
    }

    @Override
    public final void cancelLoad() {
        this.canceled = true;
    }

    @Override
    public final void load() throws IOException {
        try {
            this.dataSource.open(this.dataSpec);
            int bytesRead = 0;
            int limit = 0;
            // A read result of -1 marks end of input. Cancellation is checked once per loop, so a
            // read already in progress finishes first.
            while (bytesRead != -1 && !this.canceled) {
                ensureCapacity(limit);
                bytesRead = this.dataSource.read(this.buffer, limit, 16384);
                if (bytesRead != -1) {
                    limit += bytesRead;
                }
            }
            // A cancelled load stops without passing partial data to consume.
            if (!this.canceled) {
                consume(this.buffer, limit);
            }
        } finally {
            androidx.media3.datasource.DataSourceUtil.closeQuietly(this.dataSource);
        }
    }

    // Grows the buffer in 16 KiB steps so that the next read always fits.
    private void ensureCapacity(int limit) {
        byte[] current = this.buffer;
        // Example: an empty buffer at limit 0 grows to 16384. A 16384-byte buffer at limit 16384
        // grows to 32768, which leaves room for a full read at that offset.
        if (current.length < limit + 16384) {
            this.buffer = Arrays.copyOf(current, current.length + 16384);
        }
    }
}
