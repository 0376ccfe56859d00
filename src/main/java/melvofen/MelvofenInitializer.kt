package melvofen

import com.dream.sports.events.filters.EventDestinations
import com.dream.sports.pluggermodule.MelvofenLog
import com.dream.sports.pluggermodule.playground.Plugins
import common.MelvofenCore
import events.IEventsPlugin
import o.Event

/** An event of the plug-in core: its name and properties (an init event's: the init step it comes from). */
open class MelvofenEvent(val name: String, val props: HashMap<String, Any>)

/**
 * The plug-in core's (common.MelvofenCore's) init events: each goes to the events plug-in as an
 * in-house event; one sent before the events plug-in is there is held
 * ([MelvofenPreInitDataHolder]) and goes out once it registers (FlushEventMap).
 */
object MelvofenInitializer {
    fun createEvent(name: String, source: String): MelvofenEvent = MelvofenEvent(name, hashMapOf("source" to source))

    fun sendEvent(event: MelvofenEvent) {
        val plugin = MelvofenCore.getPlugin<IEventsPlugin>(Plugins.EVENTS)
        if (plugin == null) {
            synchronized(MelvofenPreInitDataHolder.eventMap) {
                MelvofenPreInitDataHolder.eventMap["${event.name}#${MelvofenPreInitDataHolder.eventMap.size}"] = event
            }
            return
        }
        plugin.getEventsClient().fireEvent(Event(event.name, event.props, listOf(EventDestinations.IN_HOUSE), false))
    }

    /**
     * Whether a plug-in log of [type] goes out as an event (melvofen/LogEventHandler) when the
     * plug-ins' logging is off: errors and exceptions do.
     */
    fun isLogTypeEnabled(type: MelvofenLog.LogType): Boolean =
        type == MelvofenLog.LogType.ERROR || type == MelvofenLog.LogType.EXCEPTION

    /** An event of the init itself (a failed fetch), sent as the others are. */
    fun reportEvent(event: MelvofenEvent) = sendEvent(event)

    /** The init step that ran, in the plug-ins' log. */
    fun logSource(source: String) {
        MelvofenLog.logInfo("MelvofenInitializer", source)
    }
}

/** The events tracked before the events plug-in was there, in the order they came. */
object MelvofenPreInitDataHolder {
    val eventMap: MutableMap<String, MelvofenEvent> = LinkedHashMap()
}

/** The init guard: what needs the plug-in core fails while it isn't started. */
object InitGuard {
    fun ensureInit() {
        check(MelvofenCore.isInitialized()) { "Melvofen is not initialized" }
    }
}

/** The device's advertiser id goes with the plug-ins' requests from now on. */
fun store(advertiserId: String?) {
    MelvofenCore.advertiserId = advertiserId
}
