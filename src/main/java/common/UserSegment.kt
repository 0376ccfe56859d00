package common

import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.NewEvents

/**
 * The user's segment changed on JS's event at the time given: tracked with the campaign (UTM
 * values) that brought the user.
 */
fun updateUserSegment(eventName: String?, timeStamp: Double) {
    val campaign = DreamApplication.getInstance().getAttribution().data
    Analytics.get().trackEvent(
        NewEvents("UserSegmentUpdated")
            .addProperty("eventName", eventName ?: "")
            .addProperty("timeStamp", timeStamp)
            .addProperty("utm_source", campaign.utmSource)
            .addProperty("utm_campaign", campaign.utmCampaign)
            .addProperty("utm_medium", campaign.utmMedium)
    )
}
