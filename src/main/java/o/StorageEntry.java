package o;

/**
 * An entry of the store behind {@code o/StorageApi} (its findItem and check); named only as a type.
 */
public interface StorageEntry {
}
