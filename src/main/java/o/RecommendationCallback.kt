package o

import common.RecommendedProfileCallback as RecommendationCallback

/** What the suggested people row is handed with its view model: the callback of its profiles' actions. */
interface RecommendationDataHolder {
    val callback: RecommendationCallback?
}

/** The suggested people row's data (its binding's name for it). */
class RecommendedProfileData(override val callback: RecommendationCallback?) : RecommendationDataHolder
