package o

import com.app.dream11.integration.EventTracker
import com.app.dream11.model.NewEvents
import common.Analytics

/** The events of the app-update prompt. */
object UpdateEvents {
    /** A tap on the update prompt of a screen: where the prompt was and which kind of update. */
    @JvmStatic
    fun send(analytics: Analytics, screen: String, state: String, position: String?, flag: String) {
        val event = NewEvents("AppUpdateClicked")
            .addProperty("screen", screen)
            .addProperty("state", state)
            .addProperty("position", position ?: "")
            .addProperty("updateType", flag)
        analytics.trackEvent(event, EventTracker.IN_HOUSE)
    }
}
