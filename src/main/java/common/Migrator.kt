package common

/** Moves the key-value store from shared preferences to MMKV; logs what the move does. */
class Migrator(private val storage: KeyValueStorage) {
    companion object {
        private const val TAG = "KeyValueMigration"

        fun log(message: String) {
            android.util.Log.d(TAG, message)
        }

        fun logError(message: String, error: Throwable) {
            android.util.Log.e(TAG, message, error)
        }
    }
}
