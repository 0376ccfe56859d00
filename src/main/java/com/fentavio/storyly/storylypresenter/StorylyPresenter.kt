package com.fentavio.storyly.storylypresenter

import com.fentavio.storyly.analytics.AnalyticsEvent
import shared.CartItem
import shared.EventData
import shared.EventProperties
import shared.ProductLayerData
import shared.StorylyLayerItem

/**
 * The stories SDK's presenter as its handlers call it: it pauses
 * the story shown (PausePresenterReference), tracks the analytics events of the story group shown
 * and hands them on (AnalyticsEventHandler, ResultCallbackHandler), and fills each layer with its
 * text or products (LayerItemDispatcher). Nothing in the app creates one.
 */
internal interface StorylyPresenter {
    fun pause()

    val analyticsManager: AnalyticsManager

    /** The presenter's settings, whose title and options go into a cart product's payload. */
    val settings: Settings

    /** The story group shown, if any. */
    fun currentGroup(): StoryGroup?

    /** The story shown, if any. */
    fun activeLimit(): ActiveStory?

    /** Told each tracked event that has data, with the group's offset and the story. */
    fun onXdkEvent(): (Int, String, EventData) -> Unit

    /** Clears what the presenter keeps of the last event once it has been handed on. */
    fun resetAnalytics()

    /** Fills a product layer with the given products. */
    fun handleListLayer(item: StorylyLayerItem, layer: ProductLayerData, products: List<Any>?)

    /** Fills a layer with the given text (none for a static layer). */
    fun handleStringLayer(text: String?, item: StorylyLayerItem)

    interface AnalyticsManager {
        fun trackEvent(
            event: AnalyticsEvent,
            group: StoryGroup?,
            story: ActiveStory?,
            item: StorylyLayerItem?,
            data: EventData?,
            properties: EventProperties?,
            callback: Function1<*, *>?
        )

        fun trackProductEvent(
            event: AnalyticsEvent,
            cartItem: CartItem,
            position: Int,
            group: StoryGroup?,
            story: ActiveStory?,
            item: StorylyLayerItem
        )
    }

    interface Settings {
        fun title(): String?

        fun options(): shared.PresenterOptions?
    }

    interface StoryGroup {
        /** The group's position in the story bar. */
        fun offset(): Int?
    }

    interface ActiveStory {
        /** The story's id. */
        fun story(): String?
    }
}
