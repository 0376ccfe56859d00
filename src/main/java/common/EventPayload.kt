package common

import com.facebook.react.bridge.WritableMap
import java.io.Serializable
import o.ReactEvents

/**
 * What the app sends with an event to React Native.
 */
abstract class EventPayload {
    sealed class Data : EventPayload() {
        class MapData(val map: Map<String, Serializable>) : Data()

        /** A native map, as the video picker fills it. */
        class MapPayload(map: WritableMap) : ReactEvents.Payload.Data(map)
    }
}
