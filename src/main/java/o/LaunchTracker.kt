package o

import com.app.dream11.integration.EventTracker
import com.app.dream11.model.NewEvents
import common.AppController
import common.Analytics

/** Reports how long the app took from its start to the home screen, once a process. */
class LaunchTracker private constructor() {
    @Volatile
    private var tracked = false

    fun track(launchInfo: AppController.LaunchInfo) {
        if (tracked) {
            return
        }
        tracked = true
        val event = NewEvents("AppLaunchTime")
            .addProperty("duration", System.currentTimeMillis() - launchInfo.startTime)
            .addProperty("gameId", launchInfo.gameId)
        Analytics.get().trackEvent(event, EventTracker.IN_HOUSE)
    }

    companion object {
        private val instance = LaunchTracker()

        @JvmStatic
        fun getInstance(): LaunchTracker = instance
    }
}
