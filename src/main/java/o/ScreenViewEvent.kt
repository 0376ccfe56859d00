/*
 * An analytics event that reports the shown screen's label under "screenName".
 */
package o

import app.AnalyticsEvent

/** A screen was shown. */
class ScreenViewEvent(private val label: EventLabel) : AnalyticsEvent {
    override fun getProperties(): Map<String, Any> = mapOf("screenName" to label.value)
}
