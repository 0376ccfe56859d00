package o;

/**
 * Callback that receives a metadata object together with its IfdType.
 */
public interface IfdMetadataCallback {

    void dispatch(IfdType type, Object metadata);
}
