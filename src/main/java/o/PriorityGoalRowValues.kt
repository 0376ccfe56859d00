/*
 * Under the row's mutex, passes filtered events to dispatch and empties entries, skipping
 * everything when entries is empty.
 */
package o

import com.dream.sports.pluggermodule.MelvofenLog
import kotlinx.coroutines.sync.withLock

internal suspend fun PriorityGoalRow.dispatchFilteredEvents() {
    mutex.withLock {
        if (entries.isNotEmpty()) {
            val mutableList = loadFilteredEvents()

            // Cleared only after loadFilteredEvents has built the list from the current entries.
            entries.clear()
            MelvofenLog.logInfo(
                "EventsMediator",
                "Before Dispatch $mutableList"
            )
            dispatch(mutableList)
            onDispatched()
        }
    }
}
