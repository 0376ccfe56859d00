package shared

import com.app.dream11.model.ErrorModel
import app.ProfileChatHandler

/** The message button's names (in shared) that the reactions sheet's page takes. */
object MessageButtonHelper {
    /** The page's side of a row's message button: where it leads (app.ProfileChatHandler.Navigator), its errors and its loader. */
    interface Callback : ProfileChatHandler.Navigator {
        fun showError(errorModel: ErrorModel)
        fun showProgressBar(show: Boolean)
    }
}
