package common

import com.app.dream11.chat.chatflowstates.MessageRequestFormFlowstate
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.FlowState
import com.app.dream11.social.SocialHelper
import com.app.dream11.utils.FlowStates
import com.app.dream11Pro.R

/**
 * A profile's message button: a user the signed-in user follows is messaged in a DM, anyone else
 * is sent a message request (its form); a blocked user can't be messaged. One click is handled at
 * a time: clicks after it are dropped until flush.
 */
class MessageButtonHelper {
    private var pending: MessageButtonBean? = null

    fun sendMessage(bean: MessageButtonBean) {
        if (pending != null) {
            return
        }
        pending = bean
        val handler = bean.handler
        when (bean.connectionStatus) {
            SocialHelper.ConnectionStatus.BLOCK, SocialHelper.ConnectionStatus.BLOCKED_BY ->
                handler.showWarning(DreamApplication.getInstance().getString(R.string.recommended_profile_message_blocked))
            SocialHelper.ConnectionStatus.FOLLOWING, SocialHelper.ConnectionStatus.BOTH ->
                handler.openDMChat(
                    FlowState(FlowStates.START_DM_RN)
                        .putExtra("userId", bean.userId)
                        .putExtra("source", bean.source)
                )
            else -> handler.openMessageRequestForm(MessageRequestFormFlowstate(bean.userId, bean.source ?: "", bean.flow ?: ""))
        }
    }

    /** Ends the click being handled. */
    fun flush() {
        pending = null
    }
}
