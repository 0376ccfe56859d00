/*
 * Base for a Jackson-style parser that owns an I/O context and pooled buffers. close finishes
 * parsing once and then hands the buffers back. getCurrentLocation reports the position from
 * counters that the subclass advances.
 */
package common;

import com.fasterxml.jackson.core.JsonLocation;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

public abstract class BaseJsonParser extends JsonParserBase {
    protected final ParserIoContext ioContext;
    protected boolean closed;
    protected int currentDepth;
    protected final RecyclableBuffer bufferRecycler;
    protected int lineNumber = 1;
    protected int maxDepth;
    protected int startOffset;
    protected long totalConsumed;
    protected char[] textBuffer;

    protected abstract void finishParsing() throws IOException;

    @Override
    public JsonLocation getCurrentLocation() {
        // Char offset is totalConsumed plus currentDepth, and column is currentDepth minus
        // startOffset plus one; for example, currentDepth 10 and startOffset 4 give column 7.
        int i = this.currentDepth;
        int i2 = this.startOffset;
        return new JsonLocation(currentSource(), -1L, this.totalConsumed + this.currentDepth, this.lineNumber, (i - i2) + 1);
    }

    @Override
    public void close() throws IOException {
        // The closed flag makes repeated close calls do nothing, so finishParsing and the buffer
        // release run at most once.
        if (!this.closed) {
            this.currentDepth = Math.max(this.currentDepth, this.maxDepth);
            this.closed = true;
            try {
                finishParsing();
            } finally {
                releaseBuffers();
            }
        }
    }

    protected void releaseBuffers() throws IOException {
        this.bufferRecycler.release();
        char[] cArr = this.textBuffer;
        if (cArr != null) {
            // The field is cleared before the release so a later call cannot hand the same array
            // back twice.
            this.textBuffer = null;
            this.ioContext.releaseCharBuffer(cArr);
        }
    }

    protected Object currentSource() {
        // The source reference is attached only when INCLUDE_SOURCE_IN_LOCATION is set in
        // features; otherwise locations carry null.
        return JsonParser.Feature.INCLUDE_SOURCE_IN_LOCATION.enabledIn(this.features) ? this.ioContext.getSourceReference() : null;
    }

    protected BaseJsonParser(ParserIoContext parserIoContext, int i) {
        super(i);
        this.ioContext = parserIoContext;
        this.bufferRecycler = parserIoContext.getBufferRecycler();
        JsonParser.Feature.STRICT_DUPLICATE_DETECTION.enabledIn(i);
    }
}
