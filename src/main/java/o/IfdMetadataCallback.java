package o;

/**
 * Callback that receives a metadata object together with its ExifInterface$IfdType.
 */
public interface IfdMetadataCallback {

    void dispatch(ExifInterface$IfdType type, Object metadata);
}
