/*
 * Contract for saving a keyed value together with an AES initialization vector and key, with the
 * outcome reported through a StoreCallback.
 */
package o;

public interface ReadableRows {
    void save(String key, String aesInitVector, String aesKey, String value, StoreCallback callback);
}
