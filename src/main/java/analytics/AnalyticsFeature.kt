package analytics

import app.AnalyticsEvent
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.NewEvents

/**
 * What tracks a screen's analytics: the app's features (common.BaseFeature) hand the events to the
 * app's trackers.
 */
interface AnalyticsFeature {
    fun trackEvent(event: NewEvents)

    fun trackEvent(event: AnalyticsEvent)

    fun trackEvent(event: NewEvents, tracker: EventTracker)
}

/** Runs the chat's analytics work off the screen's thread, in order (on o.AnalyticsExecutor). */
object TrackingExecutor {
    @JvmStatic
    fun execute(task: () -> Unit) {
        o.AnalyticsExecutor.execute(task)
    }

    /** A task written as a Function0 class (the helper's tracking actions). */
    @JvmStatic
    @JvmName("executeAction")
    fun execute(task: kotlin.jvm.functions.Function0<Unit>) {
        o.AnalyticsExecutor.execute { task.invoke() }
    }
}

/** A flag as the events send it: 1 for true, 0 for false. */
object BooleanConverter {
    @JvmStatic
    fun toInt(value: Boolean): Int = if (value) 1 else 0
}
