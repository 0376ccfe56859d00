/*
 * Performs the same deferred build as DeferredPropertiesTask, but the finished NewEvents goes to
 * the injected EventTracker's trackEvent instead of an EventSender.
 */
package o

import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents
import java.io.Serializable
import shared.EventTracker

class DeferredTrackEventTask(
    private val click: EventTracker,
    private val name: String,
    private val category: EventCategory,
    private val view: MutableMap<String, Serializable?>.() -> Unit
) : () -> Unit {

    override fun invoke() {
        click.trackEvent(
            NewEvents(name, category).apply {
                // The map is rebuilt inside invoke, so the builder runs again on every call.
                hashMapOf<String, Serializable?>().apply {
                    view()
                }.forEach {
                    addProperty(it.key, it.value)
                }
            }
        )
    }
}
