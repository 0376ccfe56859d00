package app

import com.app.dream11.core.factory.ServiceFactory
import common.AppService
import common.FeatureProvider

// The chat screens' switches and helpers that they read from the social feature besides its own
// (the app config's).

private val appService: AppService
    get() = ServiceFactory.getInstance().getServiceProvider().getAppService()

/** Whether the user is still onboarding (the flag that JS sets). */
fun SocialChatViewModel.isOnBoarding(): Boolean = FeatureProvider.current().appFeature.isOnBoarding()

/** The GIF search's key (the window configures the GIF search with it). */
fun SocialChatViewModel.getGiphyConfigKey(): String = appService.getString("giphy_api_key", "")

/** Whether a group's inviter may be blocked when leaving the group. */
fun SocialChatViewModel.getSocialConfig(): Boolean = appService.getBoolean("chat_block_inviter_enabled")

val SocialChatViewModel.isDreamTeamEnabled: Boolean
    get() = appService.getBoolean("is_dream_team_enabled")

fun SocialChatViewModel.isCannedTextEnabled(): Boolean = appService.getBoolean("is_canned_text_enabled")

/** The member of a one-to-one chat other than the user, read from the chat's id (the two user ids). */
fun SocialChatViewModel.getMemberIdFromConversationId(conversationId: String): String? {
    val self = getUserId().toString()
    return conversationId.split("_").lastOrNull { it.isNotEmpty() && it != self && it.all(Char::isDigit) }
}
