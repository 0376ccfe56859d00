/*
 * Buffer holder whose release returns it to the owner given at construction. Its public fields
 * carry buffer arrays, offsets and counters.
 */
package o;

import java.nio.ByteBuffer;

public class FrameBuffer extends ReleasableBuffer {
    private Owner<FrameBuffer> listener;

    public ByteBuffer[] buffers;

    public int count;

    public int limit;

    public int position;

    public int[] offsets;

    public FrameBuffer(Owner<FrameBuffer> listener) {
        this.listener = listener;
    }

    @Override
    public void release() {
        listener.releaseBuffer(this);
    }
}
