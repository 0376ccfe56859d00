package common

import app.AnalyticsEvent

/** What the chat feature tracks: the typed analytics events (app.AnalyticsEvent). */
typealias Trackable = AnalyticsEvent

data class ChatListScreenName(val value: String)

/** Where the chat list was opened from. */
data class ChatListSource(val value: String)

data class NumberOfGroups(val value: Int)

/** A chat list loaded, with how many groups it shows. */
class ChatListLoadedEvent(
    private val numberOfGroups: NumberOfGroups,
    private val screenName: ChatListScreenName,
    private val source: ChatListSource
) : AnalyticsEvent {
    override fun getProperties(): Map<String, Any> = mapOf(
        "eventName" to "ChatListLoaded",
        "numberOfGroups" to numberOfGroups.value,
        "screenName" to screenName.value,
        "source" to source.value
    )
}
