/*
 * Wraps a MediaCodec behind index-based calls. Input buffers are dequeued, filled and queued,
 * either plain or with CryptoInfo for protected data. Output indices come with a BufferInfo and
 * are released by being dropped, rendered, or rendered at a given time. A Factory builds adapters
 * from a Configuration, which bundles the codec info, format, surface, crypto and flags set up in
 * one place.
 */
package o;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import androidx.media3.common.Format;
import androidx.media3.decoder.CryptoInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;

import java.io.IOException;
import java.nio.ByteBuffer;

public interface MediaCodecAdapter {

    public interface Factory {
        /**
         * Creation can fail with IOException, so callers must handle a codec that cannot be set
         * up.
         */
        MediaCodecAdapter createAdapter(Configuration configuration) throws IOException;
    }

    public interface OnFrameRenderedListener {
        void onFrameRendered(long presentationTimeUs);
    }

    int dequeueInputBufferIndex();

    int dequeueOutputBufferIndex(MediaCodec.BufferInfo bufferInfo);

    ByteBuffer getInputBuffer(int index);

    MediaFormat getOutputFormat();

    ByteBuffer getOutputBuffer(int index);

    boolean isRunning();

    void queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags);

    /**
     * Takes a CryptoInfo in place of a plain size, so the buffer is described for decryption
     * rather than by a byte count.
     */
    void queueSecureInputBuffer(int index, int offset, CryptoInfo info, long presentationTimeUs, int flags);

    void releaseOutputBuffer(int index);

    void releaseOutputBuffer(int index, long renderTimeStampNs);

    void releaseOutputBuffer(int index, boolean render);

    void setOnFrameRenderedListener(OnFrameRenderedListener listener, Handler handler);

    void setOutputSurface(Surface surface);

    void setParameters(Bundle params);

    void start();

    void stop();

    public final class Configuration {
        /**
         * Holds the media Format that both factory methods pass in, under the name callback.
         */
        public final Format callback;
        public final MediaCodecInfo codecInfo;
        public final MediaCrypto crypto;
        /**
         * Both factory methods pass 0, and the constructor is private, so every instance has flags
         * equal to 0.
         */
        public final int flags;
        public final MediaFormat mediaFormat;
        public final Surface surface;

        public static Configuration createForAudioDecoding(MediaCodecInfo codecInfo, MediaFormat mediaFormat, Format callback, MediaCrypto crypto) {
            // Audio decoding gets a null surface, because output is not rendered to a view.
            return new Configuration(codecInfo, mediaFormat, callback, null, crypto, 0);
        }

        public static Configuration createForVideoDecoding(MediaCodecInfo codecInfo, MediaFormat mediaFormat, Format callback, Surface surface, MediaCrypto crypto) {
            return new Configuration(codecInfo, mediaFormat, callback, surface, crypto, 0);
        }

        /**
         * Private, so instances come only from the two factory methods above.
         */
        private Configuration(MediaCodecInfo codecInfo, MediaFormat mediaFormat, Format callback, Surface surface, MediaCrypto crypto, int flags) {
            this.codecInfo = codecInfo;
            this.mediaFormat = mediaFormat;
            this.callback = callback;
            this.surface = surface;
            this.crypto = crypto;
            this.flags = flags;
        }
    }
}
