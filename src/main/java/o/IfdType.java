package o;

/**
 * Named only as a type, with no member called (the directory type that IfdMetadataCallback hands on).
 */
public interface IfdType {
}
