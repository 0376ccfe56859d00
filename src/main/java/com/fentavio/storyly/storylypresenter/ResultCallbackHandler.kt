/*
 * Wraps a callback that takes an operation result. For ProductUpdated events that have a cart
 * item, it first records a ProductCartAddFailed product event with the item, position, current
 * group, active limit and layer item. It then passes the result to the wrapped callback.
 */
package com.fentavio.storyly.storylypresenter

import com.fentavio.storyly.analytics.AnalyticsEvent
import shared.CartItem
import shared.OperationResult
import shared.StorylyLayerItem

internal class ResultCallbackHandler(
    private val eventType: AnalyticsEvent,
    private val index: CartItem?,
    private val callback: (OperationResult) -> Unit,
    private val presenter: StorylyPresenter,
    private val position: Int,
    private val icon: StorylyLayerItem
) : (OperationResult) -> Unit {
    override fun invoke(p1: OperationResult) {
        if (eventType == AnalyticsEvent.ProductUpdated) {
            index?.let {
                presenter.analyticsManager.trackProductEvent(
                    AnalyticsEvent.ProductCartAddFailed,
                    it,
                    position,
                    presenter.currentGroup(),
                    presenter.activeLimit(),
                    icon
                )
            }
        }
        // This runs whether or not tracking happened, so the caller always receives the result.
        callback(p1)
    }
}
