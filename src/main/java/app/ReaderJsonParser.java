/*
 * Parses JSON read from a Reader into a char buffer, which the caller either supplies or the
 * parser allocates from the parser context. Teardown is split between two methods. closeInput
 * closes the reader only when the context manages the resource or AUTO_CLOSE_SOURCE is enabled,
 * and it always drops the reference. releaseBuffers hands the buffer back to the context only when
 * it is marked recyclable. currentLocation builds a character-based JsonLocation from the position
 * fields.
 */
package app;

import com.fasterxml.jackson.core.JsonLocation;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;
import java.io.Reader;

import o.CoordinatorLayout$LayoutParams;

public class ReaderJsonParser extends BaseJsonParser {
    static {
        JsonParser.Feature.ALLOW_TRAILING_COMMA.getMask();
        JsonParser.Feature.ALLOW_NUMERIC_LEADING_ZEROS.getMask();
        JsonParser.Feature.ALLOW_NON_NUMERIC_NUMBERS.getMask();
        JsonParser.Feature.ALLOW_MISSING_VALUES.getMask();
        JsonParser.Feature.ALLOW_SINGLE_QUOTES.getMask();
        JsonParser.Feature.ALLOW_UNQUOTED_FIELD_NAMES.getMask();
        JsonParser.Feature.ALLOW_COMMENTS.getMask();
        JsonParser.Feature.ALLOW_YAML_COMMENTS.getMask();
        CharClasses.inputCodes();
    }

    protected final CoordinatorLayout$LayoutParams context;
    protected char[] inputBuffer;
    protected Reader reader;
    protected boolean bufferRecyclable;

    /**
     * With a buffer from the caller, start and end go into currentDepth and maxDepth, and
     * recyclable decides whether releaseBuffers returns the buffer to the context.
     */
    public ReaderJsonParser(ParserContext ctxt, int features, Reader input, CoordinatorLayout$LayoutParams codec, char[] buffer, int start, int end, boolean recyclable) {
        super(ctxt, features);
        this.reader = input;
        this.inputBuffer = buffer;
        this.currentDepth = start;
        this.maxDepth = end;
        this.context = codec;
        codec.$values();
        this.bufferRecyclable = recyclable;
    }

    public ReaderJsonParser(ParserContext ctxt, int features, Reader input, CoordinatorLayout$LayoutParams codec) {
        super(ctxt, features);
        this.reader = input;
        // The buffer comes from ctxt.allocBuffer, so it is always returned on release, and both
        // positions start at zero.
        this.inputBuffer = ctxt.allocBuffer();
        this.currentDepth = 0;
        this.maxDepth = 0;
        this.context = codec;
        codec.$values();
        this.bufferRecyclable = true;
    }

    @Override
    protected void closeInput() throws IOException {
        if (this.reader != null) {
            if (this.ioContext.isResourceManaged() || isFeatureEnabled(JsonParser.Feature.AUTO_CLOSE_SOURCE)) {
                this.reader.close();
            }
            // The reference is cleared whether or not the reader was closed, so a second call does
            // nothing.
            this.reader = null;
        }
    }

    @Override
    protected void releaseBuffers() throws IOException {
        super.releaseBuffers();
        this.context.InstrumentAction();
        if (this.bufferRecyclable) {
            char[] buf = this.inputBuffer;
            if (buf != null) {
                // The field is cleared before the array is released, so a repeated call cannot
                // release the same buffer twice.
                this.inputBuffer = null;
                this.ioContext.releaseBuffer(buf);
            }
        }
    }

    @Override
    public JsonLocation currentLocation() {
        int ptr = this.currentDepth;
        int start = this.rowStart;
        Object source = sourceReference();
        // For example, processedChars 1000, currentDepth 25 and rowStart 20 give character offset
        // 1025 and column 6; the byte offset is -1 because the input is characters.
        long charOffset = this.processedChars + ((long) this.currentDepth);
        int row = this.row;
        return new JsonLocation(source, -1, charOffset, row, (ptr - start) + 1);
    }

}
