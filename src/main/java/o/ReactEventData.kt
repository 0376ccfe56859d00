package o

import com.facebook.react.bridge.WritableMap
import common.EventPayload

/** The payloads of the app's events to React Native, under the names the chat window gives them. */
object ReactEventData {
    object Payload {
        /** A map that is sent as it is. */
        fun MapPayload(map: WritableMap): EventPayload = ReactEvents.Payload.Data(map)
    }
}
