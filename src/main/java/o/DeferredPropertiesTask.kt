/*
 * On invoke, runs the stored builder on a fresh map, copies every entry as a property onto a
 * NewEvents with the stored name and category, and sends it through a new EventSender.
 */
package o

import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents
import java.io.Serializable

class DeferredPropertiesTask(
    private val name: String,
    private val category: EventCategory,
    private val view: MutableMap<String, Serializable?>.() -> Unit
) : () -> Unit {

    override fun invoke() {
        EventSender().send(
            NewEvents(name, category).apply {
                hashMapOf<String, Serializable?>().apply {
                    view()
                }.forEach {
                    addProperty(it.key, it.value)
                }
            }
        )
    }
}
