package common

import java.io.Serializable

/**
 * What the app sends with an event to React Native.
 */
abstract class EventPayload {
    sealed class Data : EventPayload() {
        class MapData(val map: Map<String, Serializable>) : Data()
    }
}
