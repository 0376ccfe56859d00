package o;

/**
 * Key-value store that reports each write and read to a StoreCallback; release frees it.
 */
public interface Cache {
    void write(String key, String value, String preferencesKey, StoreCallback callback);

    void read(String key, String value, StoreCallback callback);

    void release();
}
