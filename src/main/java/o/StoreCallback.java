package o;

/**
 * Told whether a store operation (ReadableRows.save, SharedPreferencesStore.write and read)
 * succeeded, with the key, the value read or the failure.
 */
public interface StoreCallback {
    void onComplete(boolean success, String value);
}
