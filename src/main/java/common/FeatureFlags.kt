package common

/** Whether MessagePool.AccountViewModel's account is enabled; off until the app turns it on. */
object FeatureFlags {
    @JvmStatic
    var isEnabled = false
}
