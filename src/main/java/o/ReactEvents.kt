package o

import com.facebook.react.bridge.ReactContext
import common.EventPayload
import common.ReactEventEmitter

/**
 * The payloads of the events that the home screen sends to React Native.
 */
object ReactEvents {
    object Payload {
        /** A native map, a map of values, or nothing. */
        open class Data(val value: Any? = null) : EventPayload()

        /** Nothing goes with the event. */
        class Empty : EventPayload()
    }
}

/** Sends the event to React (dropped while there is no React context). */
fun emitEvent(context: ReactContext?, eventName: String, payload: EventPayload) =
    ReactEventEmitter.emit(context, eventName, payload, false)
