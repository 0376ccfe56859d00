package o;

import android.media.MediaCodec;

public final class FrameRenderedForwarder implements MediaCodec.OnFrameRenderedListener
{
    public final CodecAdapter offset;
    public final FrameCallbacks.FrameRenderedHandler listener;
    
    public FrameRenderedForwarder(final CodecAdapter offset, final FrameCallbacks.FrameRenderedHandler listener) {
        this.offset = offset;
        this.listener = listener;
    }
    
    @Override
    public final void onFrameRendered(final MediaCodec mediaCodec, final long presentationTimeUs, final long nanoTime) {
        CodecAdapter.access$6300(this.listener, presentationTimeUs);
    }
}
