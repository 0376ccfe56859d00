/*
 * Sends each analytics event to the analytics manager together with the presenter's current group
 * and active limit. Only when the group's offset, the limit's story and the event data are all
 * non-null does it then pass them to the presenter's onXdkEvent callback and reset the presenter's
 * analytics.
 */
package com.fentavio.storyly.storylypresenter

import com.fentavio.storyly.analytics.AnalyticsEvent
import shared.EventData
import shared.EventProperties
import shared.StorylyLayerItem

internal class AnalyticsEventHandler(
    private val presenter: StorylyPresenter
) : (AnalyticsEvent, StorylyLayerItem?, EventData?, EventProperties?, Function1<*, *>?) -> Unit {
    override fun invoke(
        p1: AnalyticsEvent,
        p2: StorylyLayerItem?,
        p3: EventData?,
        p4: EventProperties?,
        p5: Function1<*, *>?
    ) {
        presenter.analyticsManager.trackEvent(
            p1,
            presenter.currentGroup(),
            presenter.activeLimit(),
            p2,
            p3,
            p4,
            p5
        )

        val offset = presenter.currentGroup()?.offset() ?: return
        val locationName = presenter.activeLimit()?.story() ?: return
        if (p3 == null) return

        presenter.onXdkEvent().invoke(offset, locationName, p3)
        presenter.resetAnalytics()
    }
}
