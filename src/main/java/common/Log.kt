package common

/** The store's log lines, under one tag. */
object Log {
    private const val TAG = "KeyValueStorage"

    fun w(message: String) {
        android.util.Log.w(TAG, message)
    }

    fun e(error: Throwable) {
        android.util.Log.e(TAG, error.message, error)
    }
}
