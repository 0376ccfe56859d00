/*
 * Builds "ScreenLoaded" analytics events and hands them to the in-house tracker through one shared
 * AnalyticsManager. Both tracking methods do this work inside a block given to the task runner's
 * subscribeBlock.
 */
package o

import com.app.dream11.integration.EventTracker
import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents
import common.TaskRunner as BlockExecutor
import java.io.Serializable

class ScreenLoadedTracker {

    companion object {
        private val instance = AnalyticsManager()

        fun getInstance(): AnalyticsManager = instance

        @JvmStatic
        fun trackScreen(screenName: String, properties: Map<String, Any>?) {
            BlockExecutor.subscribeBlock {
                val events = NewEvents("ScreenLoaded", EventCategory.UNKNOWN).addProperty("ScreenName", screenName as Serializable)
                properties?.forEach {
                    // Each value is cast to Serializable inside the block, so a value that is not
                    // Serializable throws ClassCastException there.
                    events.addProperty(it.key, it.value  as Serializable)
                }
                getInstance().track(events, EventTracker.IN_HOUSE)
            }
        }

        fun trackTabScreen(screenName: String, selectedTab: String?, properties: Map<String, Any>?) {
            BlockExecutor.subscribeBlock {
                // Because the tab goes through a string template, a null selectedTab is sent as
                // the text "null".
                val events = NewEvents("ScreenLoaded", EventCategory.UNKNOWN).addProperty("TabSelected", "$selectedTab"  as Serializable).addProperty("ScreenName", screenName as Serializable)
                properties?.forEach {
                    events.addProperty(it.key, it.value  as Serializable)
                }
                getInstance().track(events, EventTracker.IN_HOUSE)
            }
        }
    }
}
