package shared

import app.ChatProfile
import app.ProfileChatHandler
import com.app.dream11.social.SocialHelper
import o.MessageActions
import o.MessageButtonData

/**
 * A user's message button (the reactions sheet's rows): hands the button's user to the profile's
 * message handler (ProfileChatHandler), which opens the DM when there is one, warns of a block, or
 * opens the message request form.
 */
class MessageButtonHelper(private val handler: ProfileChatHandler) {

    fun handle(params: MessageButtonData) {
        handler.chat = object : ChatProfile {
            override val userGuid: String? = params.channelUrl
            override val source: String? = params.source
            override val userId: Int = params.userId
            override fun navigator(): ProfileChatHandler.Navigator = params.handler
            override fun connectionStatus(): SocialHelper.ConnectionStatus? = params.connectionStatus
            override fun reasonCode(): String = params.reason
            override fun familiarityMessage(): String? = params.currentLevel
            override fun haptikId(): String? = params.flow
        }
        handler.handle()
    }

    fun reset() {
        handler.chat = null
    }

    interface Callback : MessageActions.MessageHandler
}
