package o

import app.ProfileChatHandler
import com.app.dream11.model.ErrorModel

/** What a message button's screen does for it (o.MessageButtonData's handler). */
object MessageActions {
    /** The screen's side of a message button: where it leads (ProfileChatHandler.Navigator), its errors and its loader. */
    interface MessageHandler : ProfileChatHandler.Navigator {
        fun showError(errorModel: ErrorModel)
        fun showProgressBar(show: Boolean)
    }
}
