/*
 * Declares a decoder that hands out input buffers, takes them back filled, and yields decoded
 * output buffers.
 */
package o;

import androidx.media3.decoder.DecoderException;

public interface BufferDecoder<I, O, E extends DecoderException> {
    I dequeueInputBuffer() throws E;

    O dequeueOutputBuffer() throws E;

    void flush();

    void queueInputBuffer(I inputBuffer) throws E;

    void release();
}
