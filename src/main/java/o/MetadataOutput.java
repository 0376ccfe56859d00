package o;

import com.fentavio.storyly.exoplayer2.common.metadata.Metadata;

/**
 * Receives decoded metadata; MetadataRenderer calls it on the output looper when one was given.
 */
public interface MetadataOutput {
    void onMetadata(Metadata metadata);
}
