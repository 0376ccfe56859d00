package common

import app.AnalyticsEvent

/** Whether Play's in-app review flow was shown. */
class ReviewLaunchResult(val isSuccessful: Boolean)

/** Tracked once JS's in-app review request has an outcome. */
class AppReviewLaunchedEvent(private val result: ReviewLaunchResult) : AnalyticsEvent {
    override fun getProperties(): Map<String, Any> =
        mapOf("eventName" to "AppReviewLaunched", "isSuccess" to result.isSuccessful)
}
