package o

import com.app.dream11.model.FlowState

/** What a recommended profile's message action does: open the chat, or the message request form. */
object MessageActions {
    interface MessageHandler {
        fun showWarning(msg: String)

        fun openDMChat(state: FlowState)

        fun openMessageRequestForm(state: FlowState)
    }
}

/** The recommended profiles' list. */
object RecommendedProfileAdapter {
    /** Its rows' message actions, as the presenter handles them. */
    interface ProfileActionListener : MessageActions.MessageHandler
}
