/*
 * Declares visibility updates for an asset descriptor, optionally with a timeout, plus a separate
 * apply call.
 */
package o;

public interface VisibilityController {
    void updateVisibility(AssetDescriptor assetDescriptor, boolean visible, int visibilityTimeout);

    void updateVisibility(AssetDescriptor assetDescriptor, boolean visible);

    void applyVisibility(AssetDescriptor assetDescriptor, boolean visible);
}
