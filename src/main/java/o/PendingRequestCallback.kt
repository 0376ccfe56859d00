package o

import com.app.dream11.model.ErrorMessage

/** What the pending-request carousel asks of its screen while it answers a request. */
interface PendingRequestCallback {
    fun showHideProgressBar(visibility: Boolean)
    fun showErrorMessage(message: ErrorMessage)
}
