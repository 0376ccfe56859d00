/*
 * Passes every write to the wrapped stream and adds the written length to a running total that
 * bytesWritten reports.
 */
package app;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** An output stream that counts the bytes written through it (app/ProgressRequestBody's sink). */
public class ByteCountingStream extends FilterOutputStream {
    private long count;

    public ByteCountingStream(OutputStream out) {
        super(out);
    }

    public long bytesWritten() {
        return count;
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        // Overriding the bulk write sends the array in one call instead of FilterOutputStream's
        // per-byte loop; the count grows only after the write returns.
        out.write(b, off, len);
        count += len;
    }

    @Override
    public void write(int b) throws IOException {
        out.write(b);
        count++;
    }
}
