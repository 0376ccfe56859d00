package shared;

import java.nio.ByteBuffer;

/**
 * A metadata frame to decode (media3's metadata input buffer of a version that flagged frames
 * to skip): its bytes, and whether it is only decoded, not shown.
 */
public class MetadataInput {
    public ByteBuffer buffer;
    public boolean skipped;

    public boolean isSkipped() {
        return skipped;
    }
}
