package o

import com.facebook.react.bridge.WritableMap
import common.EventPayload

/** The payloads of the app's events to React Native. */
object ReactEventData {
    object Payload {
        /** A map that is sent as it is. */
        fun MapPayload(map: WritableMap): EventPayload = ReactEvents.Payload.Data(map)
    }
}
