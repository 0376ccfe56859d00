/*
 * Adapts the platform MediaCodec frame-rendered callback to the adapter listener. It passes on
 * only the presentation time and drops the codec and the render nanoTime.
 */
package o;

import android.media.MediaCodec;

public final class FrameRenderedForwarder implements MediaCodec.OnFrameRenderedListener
{
    public final MediaCodecAdapter offset;
    public final MediaCodecAdapter.OnFrameRenderedListener listener;
    
    public FrameRenderedForwarder(final MediaCodecAdapter offset, final MediaCodecAdapter.OnFrameRenderedListener listener) {
        this.offset = offset;
        this.listener = listener;
    }
    
    @Override
    public final void onFrameRendered(final MediaCodec mediaCodec, final long presentationTimeUs, final long nanoTime) {
        this.listener.onFrameRendered(presentationTimeUs);
    }
}
