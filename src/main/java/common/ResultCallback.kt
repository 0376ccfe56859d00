package common

/**
 * The outcome of a request that the user can grant, refuse or cancel (a permission, an in-app
 * action): exactly one of the three is called. A plug-in's request (common.FeatureFlagPlugin)
 * ends in success or in a failure with its cause.
 */
interface ResultCallback {
    fun onSuccess()
    fun onFailure() {}
    fun onCancel() {}
    fun onFailure(throwable: Throwable) = onFailure()
}

/** A permission request's answer (granted, refused, cancelled): a [ResultCallback]. */
typealias PermissionCallback = ResultCallback
