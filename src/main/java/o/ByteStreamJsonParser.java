package o;

import com.fasterxml.jackson.core.JsonLocation;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;
import java.io.InputStream;

/**
 * This is a concrete implementation of {@link JsonParser}, which is
 * based on a {@link java.io.InputStream} (which provides actual
 * bytes) as source.
 */
public class ByteStreamJsonParser
    extends JsonParserBase
{
    protected final JsonBufferRecycler bufferRecycler;

    /**
     * Input stream content is read from; null once it has been closed.
     */
    protected InputStream inputStream;

    /**
     * Current buffer from which data is read; generally data is read into
     * buffer from input source, but in some cases pre-loaded buffer
     * is handed to the parser.
     */
    protected byte[] inputBuffer;

    /**
     * Flag needed to handle recycling of {@link #inputBuffer}
     */
    protected boolean bufferRecyclable;

    static {
        Feature.ALLOW_TRAILING_COMMA.getMask();
        Feature.ALLOW_NUMERIC_LEADING_ZEROS.getMask();
        Feature.ALLOW_NON_NUMERIC_NUMBERS.getMask();
        Feature.ALLOW_MISSING_VALUES.getMask();
        Feature.ALLOW_SINGLE_QUOTES.getMask();
        Feature.ALLOW_UNQUOTED_FIELD_NAMES.getMask();
        Feature.ALLOW_COMMENTS.getMask();
        Feature.ALLOW_YAML_COMMENTS.getMask();
        ParserTables.initInputCodes();
        ParserTables.initEscapes();
    }

    public ByteStreamJsonParser(JsonIoContext ctxt, int parserFeatures, InputStream in,
        JsonBufferRecycler bufferRecycler, byte[] inputBuffer,
        final int start, final int end, int bytesPreProcessed, boolean bufferRecyclable)
    {
        super(ctxt, parserFeatures);
        this.inputStream = in;
        this.bufferRecycler = bufferRecycler;
        this.inputBuffer = inputBuffer;
        // start and end are kept in currentDepth and maxDepth, and getCurrentLocation reads
        // currentDepth as the read position. With start 10 and bytesPreProcessed 4, lineStart is 6
        // and offsetBase is -6. At position 10 this reports offset 4 and column 5.
        this.currentDepth = start;
        this.maxDepth = end;
        this.lineStart = start - bytesPreProcessed;
        this.offsetBase = -start + bytesPreProcessed;
        this.bufferRecyclable = bufferRecyclable;
    }

    @Override
    protected void _close() throws IOException {
        // The stream is closed only when the context manages it or AUTO_CLOSE_SOURCE is on. The
        // reference is cleared either way, so a second close does nothing.
        if (this.inputStream != null) {
            if (ioContext.isResourceManaged()
                || isEnabled(Feature.AUTO_CLOSE_SOURCE)) {
                this.inputStream.close();
            }
            this.inputStream = null;
        }
    }

    @Override
    protected void _releaseBuffers() throws IOException {
        super._releaseBuffers();
        bufferRecycler.release();
        // Only recyclable buffers go back to the context. EMPTY_BYTES replaces the field first so
        // nothing here keeps reading the returned array.
        if (bufferRecyclable) {
            byte[] buf = this.inputBuffer;
            if (buf != null) {
                inputBuffer = EMPTY_BYTES;
                ioContext.releaseReadIOBuffer(buf);
            }
        }
    }

    @Override
    public JsonLocation getCurrentLocation() {
        int col = currentDepth - lineStart + 1; // 1-based
        // -1 is passed for the character offset, which stays unknown for byte input.
        return new JsonLocation(contentReference(),
            offsetBase + currentDepth, -1L, currentRow, col);
    }
}
