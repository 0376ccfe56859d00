package o

/**
 * The install's attribution data (the AppsFlyer SDK's conversion data, by key) with the SDK's key
 * and secret; empty until attribution data arrives.
 */
open class AppsFlyerData(
    val data: Map<String, String>,
    val sdkKey: String?,
    val sdkSecret: String?
) {
    /** A campaign brought the install (AppsFlyer's "af_status" is "Non-organic"). */
    fun isCampaignTracked(): Boolean = data["af_status"].equals("Non-organic", ignoreCase = true)

    fun getCampaign(): String? = data["campaign"]

    fun getContent(): String? = data["af_ad"]

    fun getSource(): String? = data["media_source"]

    fun getMedium(): String? = data["af_channel"]

    fun getAdGroup(): String? = data["af_adset"]

    val appsFlyerId: String
        get() = data["appsflyer_id"] ?: ""

    val appsFlyerChannelName: String
        get() = data["af_channel"] ?: ""

    /** The attribution data as JSON. */
    val metaDataInString: String
        get() = org.json.JSONObject(data).toString()
}
