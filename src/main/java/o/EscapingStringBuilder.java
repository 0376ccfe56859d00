/*
 * Builds a string in a char array taken from CharBufferPool and grows that array as needed,
 * writing raw text, numbers and quoted strings with escapes. appendQuoted copies text in bulk
 * after an opening quote and scans the copy. On the first char flagged in
 * StringEscapes.escapeMarkers, it hands over to appendEscaped, which rewrites the rest one char at
 * a time and closes the quote. release passes the current array to the pool's recycle without
 * clearing this builder's field.
 */
package o;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class EscapingStringBuilder implements TextSink {
    /**
     * size counts the chars written; anything in buffer past size is leftover and toString ignores
     * it.
     */
    private char[] buffer = CharBufferPool.INSTANCE.take();
    private int size;

    @Override
    public void appendChar(char value) {
        reserve(1);
        buffer[size++] = value;
    }

    @Override
    public void appendQuoted(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        // Room for the text plus both quotes is reserved first, so the bulk copy and the closing
        // quote fit without further checks.
        reserve(text.length() + 2);
        char[] buffer = this.buffer;
        int start = size;
        int firstChar = start + 1;
        buffer[start] = '"';
        int length = text.length();
        text.getChars(0, length, buffer, firstChar);
        int end = length + firstChar;
        for (int i = firstChar; i < end; i++) {
            char c = buffer[i];
            // On a flagged char, appendEscaped restarts at text index i - firstChar and buffer
            // position i, which keeps the clean prefix already copied; chars whose code is at or
            // past the table length never count as flagged.
            if (c < StringEscapes.escapeMarkers().length && StringEscapes.escapeMarkers()[c] != 0) {
                // Copied text needs escaping from here on; redo it char by char
                appendEscaped(i - firstChar, i, text);
                return;
            }
        }
        // No escapes were needed, so the closing quote goes in its reserved slot and the new size
        // is committed.
        buffer[end] = '"';
        end++;
        size = end;
    }

    /**
     * Each iteration first ensures two free slots, enough for a plain char or a backslash pair.
     * size is updated after every escape and once more at the end, after the closing quote.
     */
    private void appendEscaped(int index, int position, String text) {
        int length = text.length();
        for (; index < length; index++) {
            position = ensureCapacity(position, 2);
            char c = text.charAt(index);
            int next;
            if (c < StringEscapes.escapeMarkers().length) {
                byte marker = StringEscapes.escapeMarkers()[c];
                if (marker != 0) {
                    // Marker 1: use the full replacement string; otherwise backslash + marker char
                    if (marker == 1) {
                        String replacement = StringEscapes.escapeReplacements()[c];
                        Intrinsics.checkNotNull(replacement);
                        // A replacement can be longer than the two slots reserved above, so
                        // capacity is checked again for its full length.
                        int offset = ensureCapacity(position, replacement.length());
                        char[] buffer = this.buffer;
                        replacement.getChars(0, replacement.length(), buffer, offset);
                        position = offset + replacement.length();
                        size = position;
                        continue;
                    }
                    // this.buffer is read again after every capacity check because the check may
                    // have swapped in a larger array.
                    char[] buffer = this.buffer;
                    buffer[position] = '\\';
                    buffer[position + 1] = (char) marker;
                    position += 2;
                    size = position;
                    continue;
                }
                char[] buffer = this.buffer;
                next = position + 1;
                buffer[position] = c;
            } else {
                char[] buffer = this.buffer;
                next = position + 1;
                buffer[position] = c;
            }
            position = next;
        }
        int end = ensureCapacity(position, 1);
        this.buffer[end] = '"';
        size = end + 1;
    }

    public void release() {
        CharBufferPool.INSTANCE.recycle(buffer);
    }

    @Override
    public String toString() {
        return new String(buffer, 0, size);
    }

    private void reserve(int count) {
        ensureCapacity(size, count);
    }

    /**
     * Only the array changes and position comes back unchanged. Once required reaches the array
     * length, the chars are copied into an array sized by coerceAtLeast of required and twice the
     * position.
     */
    private int ensureCapacity(int position, int count) {
        int required = count + position;
        char[] buffer = this.buffer;
        if (buffer.length <= required) {
            char[] grown = Arrays.copyOf(buffer, RangeUtils.coerceAtLeast(required, position * 2));
            Intrinsics.checkNotNullExpressionValue(grown, "copyOf(this, newSize)");
            this.buffer = grown;
        }
        return position;
    }

    @Override
    public void appendLong(long value) {
        // The decimal form of a number needs no quoting, so it goes through the raw append.
        append(String.valueOf(value));
    }

    @Override
    public void append(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        int length = text.length();
        if (length == 0) {
            return;
        }
        // Raw copy, with no quotes or escaping; empty text was already skipped, so no capacity
        // check happens for it.
        reserve(length);
        char[] buffer = this.buffer;
        int position = size;
        text.getChars(0, text.length(), buffer, position);
        size += length;
    }
}
