package analytics

import app.EventPayload

/** A property of an analytics event: the key it goes under and its value. */
abstract class EventProperty(val key: String, val value: Any?)

/**
 * An analytics event of the chat screens: its name and its properties, as the trackers read them
 * (toMap, with the name under "eventName"). A property is an EventProperty, or one of the value
 * classes of o/ that the events name (the screen, a message id).
 */
abstract class ChatAnalyticsEvent(private val eventName: String, vararg properties: Any?) : EventPayload, app.AnalyticsEvent {
    private val eventProperties: List<Any> = properties.filterNotNull()

    /** The same map, for the features' trackEvent(AnalyticsEvent). */
    override fun getProperties(): Map<String, Any> = toMap()

    override fun toMap(): MutableMap<String, Any> {
        val map = LinkedHashMap<String, Any>()
        map["eventName"] = eventName
        for (property in eventProperties) {
            when (property) {
                is EventProperty -> property.value?.let { map[property.key] = it }
                is o.ScreenInfo -> map["screen"] = property.value
                is o.MessageIdLong -> map["messageId"] = property.value
            }
        }
        return map
    }

    override fun toString(): String = "$eventName${toMap()}"
}
