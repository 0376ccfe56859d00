package common

/**
 * The outcome of a request that the user can grant, refuse or cancel (a permission, an in-app
 * action): exactly one of the three is called.
 */
interface ResultCallback {
    fun onSuccess()
    fun onFailure()
    fun onCancel()
}

/** A permission request's answer (granted, refused, cancelled): a [ResultCallback]. */
typealias PermissionCallback = ResultCallback
