package o

import common.EventPayload

/**
 * The payloads of the events that the home screen sends to React Native.
 */
object ReactEvents {
    object Payload {
        /** A native map, a map of values, or nothing. */
        class Data(val value: Any? = null) : EventPayload()
    }
}
