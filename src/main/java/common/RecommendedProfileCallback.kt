package common

import com.app.dream11.model.ErrorMessage

/** Told how the recommended profiles' actions (a follow, a message request) went. */
interface RecommendedProfileCallback {
    fun showWarningMessage(message: String)
    fun onError(error: ErrorMessage)
    fun onSuccess(message: String)
}
