/*
 * Accumulates characters either from a slice of a source array, chosen when sourceStart is
 * non-negative, or in a chain of owned blocks. On the block path, full blocks sit in blocks and
 * the one being filled is buffer, with bufferCount characters used. Callers write into the array
 * that expandBuffer returns and report how far they filled it with setBufferCount. buildString and
 * getChars assemble the content once and cache it in cachedString or cachedChars, and length
 * checks those caches first. reset drops the source, the caches and the blocks; flush also returns
 * buffer to the BufferRecycler when one was given.
 */
package core;

import com.fasterxml.jackson.core.util.BufferRecycler;
import java.util.ArrayList;
import java.util.Arrays;

public final class SegmentedTextBuffer {
    /**
     * Shared zero-length result for empty content, so the same array is returned each time.
     */
    static final char[] EMPTY = new char[0];
    private char[] cachedChars;
    private String cachedString;
    private ArrayList<char[]> blocks;

    // The block currently being filled
    private char[] buffer;
    /**
     * Only positions below this count in buffer are part of the content.
     */
    private int bufferCount;

    /**
     * Indicator of how many characters are in buffers before current buffer.
     */
    private int extraLength;
    /**
     * Guards blocks, which stays null until the first expandBuffer.
     */
    private boolean hasBlocks;

    private int sourceLength;
    private final BufferRecycler sink;

    private int sourceStart;

    private char[] source;

    public SegmentedTextBuffer(BufferRecycler sink) {
        this.sink = sink;
    }

    protected SegmentedTextBuffer(BufferRecycler sink, char[] buffer) {
        this.sink = sink;
        this.buffer = buffer;
        // A wrapped array counts as completely filled, so its whole length is content.
        bufferCount = buffer.length;
        // -1 selects the block path instead of the source-slice path in length, buildString and
        // buildChars.
        sourceStart = -1;
    }

    /**
     * "Virtual constructor" which takes given input, wrapping it if
     * necessary, instead of trying to copy its contents
     *
     * @param input Buffer that contains contents for the segment to create
     * @return Text segment instance constructed
     */
    public static SegmentedTextBuffer wrap(char[] input) {
        return new SegmentedTextBuffer(null, input);
    }

    /* /**********************************************************************
     * Public API
     /**********************************************************************
     */
    public void flush() {
        // With no recycler the state is cleared but buffer is kept for reuse.
        if (sink == null) {
            reset();
        } else if (buffer != null) {
            reset();
            char[] buf = buffer;
            // Detached before release so this object no longer refers to an array the recycler may
            // hand out again.
            buffer = null;
            sink.releaseCharBuffer(2, buf);
        }
    }

    /**
     * Method called to clear any input seen, to prepare for input a new segment
     */
    public void reset() {
        sourceStart = -1;
        bufferCount = 0;
        sourceLength = 0;
        source = null;
        cachedString = null;
        cachedChars = null;
        if (hasBlocks) {
            clearBlocks();
        }
    }

    private void clearBlocks() {
        hasBlocks = false;
        blocks.clear();
        extraLength = 0;
        bufferCount = 0;
    }

    /**
     * The total number of characters in this buffer.
     */
    public int length() {
        if (sourceStart >= 0) {
            // A source slice takes priority over both caches and the block totals.
            return sourceLength;
        }
        if (cachedChars != null) {
            return cachedChars.length;
        }
        if (cachedString != null) {
            return cachedString.length();
        }
        return extraLength + bufferCount;
    }

    public String buildString() {
        if (cachedString == null) {
            // Prefer the cached char array if there is one.
            if (cachedChars != null) {
                cachedString = new String(cachedChars);
            } else {
                int charLength;

                if (sourceStart >= 0) {
                    if (sourceLength < 1) {
                        return cachedString = "";
                    }
                    cachedString = new String(source, sourceStart, sourceLength);
                } else {
                    int offset;
                    // With no earlier blocks the current buffer holds everything. Example:
                    // bufferCount 3 gives new String(buffer, 0, 3).
                    if ((charLength = extraLength) == 0) { // single char array
                        offset = bufferCount;
                        cachedString = offset == 0 ? "" : new String(buffer, 0, offset);
                    } else {
                        // Capacity is exact, covering all earlier blocks plus the used part of
                        // buffer. Example: blocks of 500 and 750 with bufferCount 10 give 1260.
                        StringBuilder sb = new StringBuilder(charLength + bufferCount);

                        if (blocks != null) {
                            int from = 0;
                            for (int i = 0, size = blocks.size(); i < size; ++i) {
                                char[] block = blocks.get(i);
                                // from stays 0, so each retired block is appended whole, matching
                                // the full lengths counted in extraLength.
                                sb.append(block, from, block.length - from);
                            }
                        }

                        cachedString = sb.append(buffer, 0, bufferCount).toString();
                    }
                }
            }
            return cachedString;
        }
        return cachedString;
    }

    /**
     * Method for accessing all contents of this buffer
     *
     * @return Contents of the buffer as a non-partial char array
     */
    public char[] getChars() {
        char[] buf = cachedChars;
        if (buf == null) {
            // The cached array is returned on every later call, so a caller that changes it
            // changes the cache.
            cachedChars = buf = buildChars();
            return buf;
        }
        return buf;
    }

    public void setBufferCount(int bufEnd) {
        // Set by the caller after writing into the array from expandBuffer; the value is not
        // bounds-checked.
        bufferCount = bufEnd;
    }

    public char[] expandBuffer() {
        if (blocks == null) {
            this.blocks = new ArrayList<>();
        }
        hasBlocks = true;
        this.blocks.add(buffer);
        // buffer must already exist here. The retired buffer counts in full toward extraLength.
        int oldLength = buffer.length;
        extraLength += oldLength;
        bufferCount = 0;
        // Grows by half and is clamped to 500..65536. Example: 1000 becomes 1500, 200 gives 300
        // and is raised to 500, and 50000 gives 75000 and is capped at 65536.
        int newLength = oldLength + (oldLength >> 1);
        buffer = newBuffer(newLength < 500 ? 500 : newLength > 65536 ? 65536 : newLength);
        return buffer;
    }

    @Override
    public String toString() {
        return buildString();
    }

    /* /**********************************************************************
     * Internal methods
     /**********************************************************************
     */
    private char[] buildChars() {
        String s;
        if ((s = cachedString) != null) {
            // A cached string is reused rather than rebuilt from the blocks.
            return s.toCharArray();
        }
        int length;
        if ((length = sourceStart) >= 0) {
            if (sourceLength < 1) {
                return EMPTY;
            }
            // A slice starting at 0 uses copyOf; otherwise copyOfRange copies [start, start +
            // sourceLength).
            if (length == 0) {
                return Arrays.copyOf(source, sourceLength);
            } else {
                return Arrays.copyOfRange(source, length, length + sourceLength);
            }
        }
        // Nope, need to copy
        if ((length = length()) < 1) {
            return EMPTY;
        }
        char[] result = newBuffer(length);
        int offset = 0;
        if (blocks != null) {
            for (int i = 0, len = blocks.size(); i < len; ++i) {
                char[] block = blocks.get(i);
                int blockLen = block.length;
                System.arraycopy(block, 0, result, offset, blockLen);
                offset += blockLen;
            }
        }
        // Only the used part of the current buffer follows the full blocks.
        System.arraycopy(buffer, 0, result, offset, bufferCount);
        return result;
    }

    private static char[] newBuffer(int size) {
        return new char[size];
    }

}
