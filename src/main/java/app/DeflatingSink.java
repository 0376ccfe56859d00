/*
 * Compresses okio writes with a java.util.zip Deflater and writes the compressed bytes into a
 * buffered downstream sink. write feeds the source's segments to the deflater one at a time, and
 * after each one deflate drains all available output into the sink's buffer. flush forces a sync
 * flush before flushing downstream. close finishes the stream, ends the deflater and closes the
 * sink.
 */
package app;

import java.io.IOException;
import java.util.zip.Deflater;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.internal.Util;
import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Segment;
import okio.SegmentPool;
import okio.Timeout;
import okio.Sink;

public final class DeflatingSink implements Sink {
    private boolean closed;
    private final BufferedSink sink;
    private final Deflater deflater;

    public DeflatingSink(BufferedSink sink, Deflater deflater) {
        Intrinsics.checkNotNullParameter((Object) sink, "sink");
        Intrinsics.checkNotNullParameter((Object) deflater, "deflater");
        this.sink = sink;
        this.deflater = deflater;
    }

    public DeflatingSink(Sink sink, Deflater deflater) {
        // A plain Sink is wrapped in an okio buffer, because deflate writes straight into the
        // buffer's segments.
        this(Okio.buffer(sink), deflater);
    }

    public void write(Buffer source, long j) throws IOException {
        Intrinsics.checkNotNullParameter((Object) source, "source");
        // Fails when j is negative or larger than the bytes available in source.
        Util.checkOffsetAndCount(source.size(), 0, j);
        while (j > 0) {
            Segment segment = source.head;
            Intrinsics.checkNotNull((Object) segment);
            // Takes no more than the head segment still holds; for example j=10000 with 8192
            // readable bytes feeds 8192 now and 1808 on the next pass.
            int min = (int) Math.min(j, (long) (segment.limit - segment.pos));
            this.deflater.setInput(segment.data, segment.pos, min);
            // setInput keeps a reference to the segment's array, so the segment is consumed and
            // recycled only after deflate returns, which happens only once the deflater needs more
            // input.
            deflate(false);
            j -= (long) min;
            source.setSize$okio(source.size() - ((long) min));
            segment.pos += min;
            if (segment.pos == segment.limit) {
                // An exhausted head segment is unlinked and returned to the pool so that the next
                // pass reads the following segment.
                source.head = segment.pop();
                SegmentPool.recycle(segment);
            }
        }
    }

    // Deflates into the sink's buffer until the deflater needs more input; z requests a sync flush.
    private final void deflate(boolean z) {
        try {
            Buffer buffer = this.sink.buffer();
            while (true) {
                // Asks for a tail segment with at least one free byte; the deflater fills the
                // space from limit up to the 8192-byte segment size.
                Segment segment = buffer.writableSegment$okio(1);
                // SYNC_FLUSH makes the deflater emit everything buffered so far, which flush needs
                // before flushing downstream.
                int deflated = z ? this.deflater.deflate(segment.data, segment.limit, 8192 - segment.limit, Deflater.SYNC_FLUSH) : this.deflater.deflate(segment.data, segment.limit, 8192 - segment.limit);
                if (deflated > 0) {
                    segment.limit += deflated;
                    buffer.setSize$okio(buffer.size() + ((long) deflated));
                    // Full segments are passed downstream as they fill, so the buffer does not
                    // grow with the whole compressed output.
                    this.sink.emitCompleteSegments();
                } else if (this.deflater.needsInput()) {
                    // If this pass wrote nothing into the segment it just took, that empty segment
                    // is removed so it does not stay in the sink's buffer.
                    if (segment.pos == segment.limit) {
                        buffer.head = segment.pop();
                        SegmentPool.recycle(segment);
                    }
                    // The loop ends only when output is exhausted and the deflater needs input; a
                    // zero result that still has pending work loops again.
                    return;
                }
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public void flush() throws IOException {
        // The sync flush comes first so that all input written so far reaches the sink before the
        // sink itself is flushed.
        deflate(true);
        this.sink.flush();
    }

    public final void finishDeflate() {
        // finish marks the end of input, so the following deflate pass writes the remaining
        // compressed output.
        this.deflater.finish();
        deflate(false);
    }

    public void close() throws IOException {
        try {
            if (!this.closed) {
                Throwable th = null;
                try {
                    // Each cleanup step is attempted even if an earlier one throws, and only the
                    // first throwable is kept.
                    finishDeflate();
                } catch (Throwable th2) {
                    th = th2;
                }
                try {
                    this.deflater.end();
                } catch (Throwable th3) {
                    if (th == null) {
                        th = th3;
                    }
                }
                try {
                    this.sink.close();
                } catch (Throwable th4) {
                    if (th == null) {
                        th = th4;
                    }
                }
                // closed is set before the first throwable is rethrown, so a second close call
                // does nothing.
                this.closed = true;
                if (th != null) {
                    throw th;
                }
            }
        } catch (Throwable th5) {
            throw rethrow(th5);
        }
    }

    public Timeout timeout() {
        return this.sink.timeout();
    }

    public String toString() {
        return "DeflaterSink(" + this.sink + ')';
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast is unchecked, so the original throwable escapes unwrapped; the return type lets
        // callers write throw rethrow(t).
        throw (T) th;
    }
}
