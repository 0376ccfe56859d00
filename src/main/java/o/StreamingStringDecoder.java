/*
 * Decodes byte chunks into strings when a multi-byte character may be split across chunk
 * boundaries. Each decode call prepends bytes held back from the previous call, then shortens the
 * input until the decoder accepts it, keeping the cut-off tail for the next call, so calls must
 * come in stream order on one instance.
 */
package o;

import com.facebook.common.logging.FLog;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;

public class StreamingStringDecoder {

    private final CharsetDecoder decoder;

    // Trailing bytes of an incomplete character left over from the previous chunk.
    private byte[] pending = null;

    public StreamingStringDecoder(Charset charset) {
        this.decoder = charset.newDecoder();
    }

    public String decode(byte[] bytes, int length) {
        if (pending != null) {
            // Only the first length bytes of the incoming array are used.
            int currentLength = length + pending.length;
            byte[] newBytes = new byte[currentLength];
            System.arraycopy(pending, 0, newBytes, 0, pending.length);
            System.arraycopy(bytes, 0, newBytes, pending.length, length);
            bytes = newBytes;
            length = currentLength;
        }

        CharBuffer decoded = null;
        boolean done = false;
        int offset = 0;
        ByteBuffer byteBuffer = ByteBuffer.wrap(bytes, 0, length);
        // Drop up to three trailing bytes until the rest decodes cleanly.
        while (!done && offset < 4) {
            try {
                // For UTF-8, a chunk ending with the first two bytes of a three-byte character
                // fails at offset 0 and 1, decodes at offset 2, and those two bytes become
                // pending.
                decoded = decoder.decode(byteBuffer);
                done = true;
            } catch (CharacterCodingException e) {
                offset += 1;
                byteBuffer = ByteBuffer.wrap(bytes, 0, length - offset);
            }
        }

        if (done && offset > 0) {
            this.pending = new byte[offset];
            System.arraycopy(bytes, length - offset, pending, 0, offset);
        } else {
            this.pending = null;
        }

        // After four failed attempts the held-back bytes are dropped and an empty string returned.
        if (!done) {
            FLog.w("ReactNative", "failed to decode string from byte array");
            return "";
        } else {
            return new String(decoded.array(), 0, decoded.length());
        }

    }
}
