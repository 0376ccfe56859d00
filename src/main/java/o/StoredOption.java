package o;

/**
 * An option kept in the store behind {@code o/StorageApi} (its getOptions); named only as a type.
 */
public interface StoredOption {
}
