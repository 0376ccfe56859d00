package o

/**
 * The install's attribution data (the AppsFlyer SDK's conversion data, by key) with the SDK's key
 * and secret; empty until attribution data arrives.
 */
class AppsFlyerData(
    val data: Map<String, String>,
    val sdkKey: String?,
    val sdkSecret: String?
)
