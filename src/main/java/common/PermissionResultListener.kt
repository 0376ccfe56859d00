package common

/** Hears whether a permission was granted. */
fun interface PermissionResultListener {
    fun onResult(granted: Boolean)
}
