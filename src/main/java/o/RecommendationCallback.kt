package o

import com.app.dream11.model.ErrorMessage

/**
 * Told how the recommended profiles' actions (a follow, a message request) went (the chat list's
 * RecommendedProfileCallback).
 */
interface RecommendationCallback {
    fun showWarningMessage(message: String)
    fun onError(error: ErrorMessage)
    fun onSuccess(message: String)
}

/** What the suggested people row is handed with its view model: the callback of its profiles' actions. */
interface RecommendationDataHolder {
    val callback: RecommendationCallback?
}

/** The suggested people row's data (its binding's name for it). */
class RecommendedProfileData(override val callback: RecommendationCallback?) : RecommendationDataHolder
