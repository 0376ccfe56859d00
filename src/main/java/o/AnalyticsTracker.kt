package o

import com.app.dream11.model.NewEvents

/** Takes the events that a feature tracks. */
interface AnalyticsTracker {
    fun trackEvent(event: NewEvents)
}
