package common

import app.ChatProfile
import app.ProfileChatHandler

/**
 * A profile's message button: each click goes to the app's
 * ProfileChatHandler (the user's DM when their guid is known, a warning for a block either way,
 * else a message request's form). One click is handled at a time: clicks after it are dropped
 * until flush.
 */
class MessageButtonHelper(private val handler: ProfileChatHandler) {
    private var pending: MessageButtonBean? = null

    fun sendMessage(bean: MessageButtonBean) {
        if (pending != null) {
            return
        }
        pending = bean
        val screen = bean.handler
        handler.chat = object : ChatProfile {
            override val userGuid: String? = bean.userGuid
            override val source: String? = bean.source
            override val userId: Int = bean.userId
            override fun navigator(): ProfileChatHandler.Navigator = screen
            override fun connectionStatus() = bean.connectionStatus
            override fun reasonCode(): String? = null
            override fun familiarityMessage(): String? = bean.reason
            override fun haptikId(): String? = null
        }
        handler.handle()
    }

    /** Ends the click being handled. */
    fun flush() {
        pending = null
    }

    /** The reactions sheet's rows' names for sendMessage and flush. */
    fun handle(bean: MessageButtonBean) = sendMessage(bean)

    fun reset() = flush()
}
