/*
 * When invoked, sends a Complete analytics event for the presenter's current group and item. It
 * then shows the fallback action unless isOpenableUrl returns true for the context.
 */
package com.fentavio.storyly.storylypresenter

import android.content.Context
import com.fentavio.storyly.analytics.AnalyticsEvent
import common.isOpenableUrl

internal class FallbackActionLauncher(
    private val storyPresenter: StoryPresenter,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        storyPresenter.storylyTracker.sendEvent(AnalyticsEvent.Complete, storyPresenter.currentStoryGroup(), storyPresenter.currentStoryItem())
        if (!context.isOpenableUrl()) storyPresenter.showFallbackAction()
    }
}
