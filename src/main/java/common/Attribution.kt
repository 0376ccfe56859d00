package common

import android.net.Uri

/**
 * The campaign that brought the user to the app: the UTM values of the deep link the app was
 * opened with (empty until one comes), which the attribution module hands to JS.
 */
class Attribution {
    @Volatile
    var data = UtmData()
        private set

    /** Takes the link's campaign; a link without UTM values leaves the last campaign. */
    fun update(uri: Uri) {
        val campaign = UtmData(
            uri.getQueryParameter("utm_source") ?: "",
            uri.getQueryParameter("utm_campaign") ?: "",
            uri.getQueryParameter("utm_content") ?: "",
            uri.getQueryParameter("utm_term") ?: "",
            uri.getQueryParameter("utm_medium") ?: ""
        )
        if (campaign != UtmData()) {
            data = campaign
        }
    }

    data class UtmData(
        val utmSource: String = "",
        val utmCampaign: String = "",
        val utmContent: String = "",
        val utmTerm: String = "",
        val utmMedium: String = ""
    )
}
