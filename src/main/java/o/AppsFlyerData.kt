package o

/**
 * The install's attribution data (the AppsFlyer SDK's conversion data, by key) with the install's
 * AppsFlyer id and the channel AppsFlyer reports it under; empty until attribution data arrives.
 */
open class AppsFlyerData(
    val data: Map<String, String>,
    private val uid: String?,
    private val channelName: String?
) {
    /** A campaign brought the install (AppsFlyer's "af_status" is "Non-organic"). */
    fun isCampaignTracked(): Boolean = data["af_status"].equals("Non-organic", ignoreCase = true)

    fun getCampaign(): String? = data["campaign"]

    fun getContent(): String? = data["af_ad"]

    fun getSource(): String? = data["media_source"]

    fun getMedium(): String? = data["af_channel"]

    fun getAdGroup(): String? = data["af_adset"]

    val appsFlyerId: String
        get() = uid ?: ""

    val appsFlyerChannelName: String
        get() = channelName ?: ""

    /** When AppsFlyer saw the install ("install_time"). */
    val installTime: String?
        get() = data["install_time"]

    /** AppsFlyer has told the install's status (organic or from a campaign). */
    val isInstallTracked: Boolean
        get() = data.containsKey("af_status")

    /** Attribution data has come. */
    fun hasInstallData(): Boolean = data.isNotEmpty()

    /** The attribution data as JSON. */
    val metaDataInString: String
        get() = org.json.JSONObject(data).toString()
}
