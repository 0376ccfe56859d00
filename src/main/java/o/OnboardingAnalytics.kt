/*
 * Sends the onboarding analytics events through whichever AnalyticsTracker the caller passes.
 * @JvmStatic lets Java call both methods on the class without the object instance.
 */
package o

import com.app.dream11.model.NewEvents

/** The onboarding screens' shared events: a screen shown, and an error shown on it. */
object OnboardingAnalytics {
    @JvmStatic
    fun trackScreenViewed(tracker: AnalyticsTracker, variant: String, screen: String, utmRedirection: String?) {
        // A null utmRedirection is sent as an empty string, so ScreenViewed always carries that
        // property.
        tracker.trackEvent(
            NewEvents("ScreenViewed")
                .addProperty("screen", screen)
                .addProperty("variant", variant)
                .addProperty("utmRedirection", utmRedirection ?: "")
        )
    }

    @JvmStatic
    fun trackError(tracker: AnalyticsTracker, screen: String, errorMessage: String, variant: String, flow: String, category: String) {
        // Every ErrorShown property comes from a non-null parameter, so each one is always present
        // in the event.
        tracker.trackEvent(
            NewEvents("ErrorShown")
                .addProperty("screen", screen)
                .addProperty("errorMessage", errorMessage)
                .addProperty("variant", variant)
                .addProperty("flow", flow)
                .addProperty("category", category)
        )
    }
}
