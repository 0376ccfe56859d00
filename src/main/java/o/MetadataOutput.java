/*
 * Receiver for decoded Metadata, called with one Metadata object per delivery.
 */
package o;

import androidx.media3.common.Metadata;

public interface MetadataOutput {
    void onMetadata(Metadata metadata);
}
