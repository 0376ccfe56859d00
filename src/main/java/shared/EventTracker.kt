package shared

import com.app.dream11.model.NewEvents
import com.app.dream11.core.factory.ServiceFactory
import common.FeatureProvider

/** Sends the app's analytics events and keeps the onboarding flags that JS sets. */
open class EventTracker {
    open fun trackEvent(event: NewEvents) {
        ServiceFactory.getInstance().getAnalytics()
            .trackEvent(event, com.app.dream11.integration.EventTracker.IN_HOUSE)
    }

    /** The onboarding flag that the launch events report ("shouldShowOnboarding"). */
    open fun setOnBoardingFlag(isOnBoarding: Boolean) {
        setIsOnBoarding(isOnBoarding)
    }

    /** Whether onboarding is shown: the app feature's stored flag, which the deep links' navigation reads. */
    open fun setIsOnBoarding(isOnBoarding: Boolean) {
        FeatureProvider.current().appFeature().setIsOnBoarding(isOnBoarding)
    }
}
