package o

import com.app.dream11.dream11.DreamApplication
import common.ReactEventEmitter
import java.util.concurrent.ConcurrentHashMap

/** A widget of the React screens that native work reports to, by its name. */
data class SyncWidget(val name: String)

/** What a widget was last sent, and whether the work it reports on is complete. */
data class WidgetMessage(val widget: SyncWidget, val content: Content, val isCompleted: Boolean) {
    sealed class Content {
        /** A native map or a map of values, handed to React as it is. */
        data class Payload(val data: Any) : Content()
    }
}

/**
 * The React widget bus: each message published goes to React as an event named after its widget,
 * and the bus keeps the last message of each widget until the widget is removed.
 */
object WidgetBus {
    private val widgets = ConcurrentHashMap<SyncWidget, WidgetMessage>()

    @JvmStatic
    @JvmOverloads
    fun publish(widget: SyncWidget, content: WidgetMessage.Content, isCompleted: Boolean = false) {
        widgets[widget] = WidgetMessage(widget, content, isCompleted)
        if (content is WidgetMessage.Content.Payload) {
            val context = DreamApplication.getInstance()?.reactContext
            ReactEventEmitter.emit(context, widget.name, ReactEvents.Payload.Data(content.data), true)
        }
    }

    @JvmStatic
    fun removeWidget(widget: SyncWidget) {
        widgets.remove(widget)
    }

    /** The last message of the widget, null when it has none. */
    @JvmStatic
    fun message(widget: SyncWidget): WidgetMessage? = widgets[widget]
}
