package o;

/**
 * Stores a value under a key.
 */
public interface KeyValueStore {
    void put(StoreKey key, StoreValue value);
}
