package o

import com.app.dream11.integration.EventTracker
import com.app.dream11.model.NewEvents
import common.Analytics

/** The screen-loaded tracker's analytics: hands each event to the app's analytics for its destinations. */
class AnalyticsManager {
    fun track(event: NewEvents, vararg trackers: EventTracker) {
        Analytics.get().trackEvent(event, *trackers)
    }
}
