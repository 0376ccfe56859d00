/*
 * Gson helpers. parse reads one JSON element and maps low-level failures onto Gson's exception
 * types, and write serializes an element through the built-in JSON_ELEMENT adapter. asWriter
 * adapts any Appendable to a Writer. The wrapper writer avoids copying char arrays by pointing a
 * reusable CharSequence view at the caller's array before appending.
 */
package o;

import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.MalformedJsonException;

import java.io.EOFException;
import java.io.IOException;
import java.io.Writer;

public final class JsonIoUtils {
    public static JsonElement parse(JsonReader reader) throws JsonParseException {
        boolean isEmpty = true;
        try {
            // peek throws EOFException when there is no token at all, so getting past it proves
            // the input is not empty.
            reader.peek();
            isEmpty = false;
            return TypeAdapters.JSON_ELEMENT.read(reader);
        } catch (EOFException e) {
            // An empty document yields the null value; input cut off after the first token is a syntax error
            if (!isEmpty) {
                throw new JsonSyntaxException(e);
            }
            return JsonNull.INSTANCE;
        } catch (MalformedJsonException e2) {
            throw new JsonSyntaxException(e2);
        } catch (IOException e3) {
            throw new JsonIOException(e3);
        } catch (NumberFormatException e4) {
            throw new JsonSyntaxException(e4);
        }
    }

    public static void write(JsonElement element, JsonWriter writer) throws IOException {
        TypeAdapters.JSON_ELEMENT.write(writer, element);
    }

    public static Writer asWriter(Appendable appendable) {
        // An argument that is already a Writer is returned as-is, so no extra wrapper is added.
        return appendable instanceof Writer ? (Writer) appendable : new AppendableWriter(appendable);
    }

    static final class AppendableWriter extends Writer {
        private final Appendable appendable;
        /**
         * One buffer serves every write call, and its array is replaced each time rather than
         * copied.
         */
        private final CharArrayBuffer buffer = new CharArrayBuffer();

        AppendableWriter(Appendable appendable2) {
            this.appendable = appendable2;
        }

        @Override // java.io.Writer
        public void write(char[] chars, int offset, int length) throws IOException {
            this.buffer.chars = chars;
            // Appendable.append takes an end index, not a length, hence length + offset. For
            // example, offset 2 and length 3 append indices 2 through 4 (end 5). The buffer wraps
            // the whole array, so its length() is the array length, not the written length.
            this.appendable.append(this.buffer, offset, length + offset);
        }

        @Override // java.io.Writer
        public void write(int i) throws IOException {
            // The cast keeps only the low 16 bits of the int, as Writer.write(int) specifies.
            this.appendable.append((char) i);
        }

        /**
         * Closing and flushing do nothing, so the wrapped Appendable is never closed or flushed
         * through this writer.
         */
        @Override // java.io.Closeable, java.lang.AutoCloseable
        public void close() {
        }

        @Override // java.io.Flushable
        public void flush() {
        }

        static class CharArrayBuffer implements CharSequence {
            char[] chars;

            CharArrayBuffer() {
            }

            @Override // java.lang.CharSequence
            public int length() {
                return this.chars.length;
            }

            @Override // java.lang.CharSequence
            public char charAt(int index) {
                return this.chars[index];
            }

            @Override // java.lang.CharSequence
            public CharSequence subSequence(int start, int end) {
                // Copies the requested range into a new String instead of sharing the array.
                return new String(this.chars, start, end - start);
            }
        }
    }
}
