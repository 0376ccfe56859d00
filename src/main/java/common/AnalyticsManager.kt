package common

import com.app.dream11.integration.EventTracker
import com.dream.sports.pluggermodule.MelvofenLog

/**
 * Entry point of the store's analytics events. The tracker hands each event, with the names of its
 * destinations, to the app's log pipeline (MelvofenLog).
 */
class AnalyticsManager private constructor() {
    private val tracker = Tracker()

    fun getTracker(): Tracker = tracker

    class Tracker {
        fun trackEvent(event: StorageEvent, vararg destinations: EventTracker) {
            MelvofenLog.logInfo("Analytics", "${event.name} ${event.properties()} -> ${destinations.joinToString()}")
        }
    }

    companion object {
        private val instance = AnalyticsManager()

        @JvmStatic
        fun getInstance(): AnalyticsManager = instance
    }
}
