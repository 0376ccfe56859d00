/*
 * Checks a metadata frame's buffer and passes it to the subclass hook createMetadata, returning
 * null for skipped frames instead of decoding them.
 */
package shared;

import androidx.media3.common.Metadata;
import androidx.media3.common.util.Assertions;

import java.nio.ByteBuffer;

public abstract class BufferMetadataDecoder implements MetadataFrameDecoder {
    protected abstract Metadata createMetadata(MetadataInput input, ByteBuffer byteBuffer);

    @Override // shared.MetadataFrameDecoder
    public final Metadata decode(MetadataInput input) {
        ByteBuffer byteBuffer = Assertions.checkNotNull(input.buffer);
        // Requires a fresh array-backed buffer with position zero and no array offset, so an index
        // into the backing array equals the buffer index.
        Assertions.checkArgument(byteBuffer.position() == 0 && byteBuffer.hasArray() && byteBuffer.arrayOffset() == 0);
        if (!input.isSkipped()) {
            return createMetadata(input, byteBuffer);
        }
        return null;
    }
}
