package shared;

import androidx.media3.common.Metadata;

/**
 * A decoder of metadata frames (media3's MetadataDecoder of a version whose input buffers had a
 * decode-only flag), as shared/BufferMetadataDecoder implements it.
 */
public interface MetadataFrameDecoder {
    Metadata decode(MetadataInput input);
}
