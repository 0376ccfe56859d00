package common

/** Told how the recommended profiles' actions (a follow, a message request) went. */
typealias RecommendedProfileCallback = o.RecommendationCallback
