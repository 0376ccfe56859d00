package app

import com.app.dream11.social.SocialHelper
import common.ProfileFeature

/** The user a message button is for (ProfileChatHandler): their DM, if any, their connection, where the button was. */
interface ChatProfile {
    val userGuid: String?
    val source: String?
    val userId: Int
    fun navigator(): ProfileChatHandler.Navigator?
    fun connectionStatus(): SocialHelper.ConnectionStatus?
    fun reasonCode(): String?
    fun familiarityMessage(): String?
    fun haptikId(): String?
}

/** The message button's tap (MessageCtaClicked), with the user and how the two are connected. */
object ChatEventTracker {
    fun track(
        feature: ProfileFeature,
        source: String,
        errorMessage: String,
        userId: Long,
        conversationType: String,
        deactivatedStatus: Int,
        familiarityMessage: String,
        connectionStatus: String,
        haptikId: String,
    ) {
        feature.trackEvent(
            analytics.MessageCtaClickedEvent(
                analytics.Source(source), analytics.ErrorMessage(errorMessage), analytics.OtherUserId(userId),
                analytics.ConversationType(conversationType), analytics.DeactivatedStatus(deactivatedStatus),
                analytics.FamiliarityMessage(familiarityMessage), analytics.ConnectionStatusValue(connectionStatus),
                analytics.HaptikId(haptikId)
            )
        )
    }
}
