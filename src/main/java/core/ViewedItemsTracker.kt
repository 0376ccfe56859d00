/*
 * Reports story groups shown in the bar by sending one BarViewed event per call. The event lists
 * only the ids this instance has not reported before, and those ids are then remembered.
 */
package core

import com.fentavio.storyly.StoryGroupType
import com.fentavio.storyly.analytics.a

class ViewedItemsTracker constructor(
    val storylyTracker: EventTracker
) {
    var viewedIds = mutableSetOf<String>()

    fun trackViewed(items: List<StoryGroupItem>) {
        // Repeated ids within a single call are not filtered, so they appear more than once in
        // sg_ids.
        val unseenItems = items.filterNot { viewedIds.contains(element = it.id) }
        if (unseenItems.isNotEmpty()) {
            // Only story groups not reported before go into the event
            val extraProperties = JsonObjectWriter()
            extraProperties.putJsonArray("sg_ids") {
                for (element in toJsonElements(StoryGroupType.Default, unseenItems)) {
                    add(element)
                }
            }
            storylyTracker.sendEvent(
                a.BarViewed,
                null,
                null,
                extraAnalyticProperty = extraProperties.build()
            )
            // Recording the ids after the send makes the next call skip them.
            viewedIds.addAll(unseenItems.map { it.id })
        }
    }
}
