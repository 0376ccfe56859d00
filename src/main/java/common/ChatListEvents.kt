package common

import analytics.ChatAnalyticsEvent
import analytics.EventProperty

// The chat list's analytics events (ChatListPresenter): each is named by its class less "Event"
// and carries the properties it is given.
class ChatFabClickedEvent(vararg properties: Any?) : ChatAnalyticsEvent("ChatFabClicked", *properties)
class StartDmInitiatedEvent(vararg properties: Any?) : ChatAnalyticsEvent("StartDmInitiated", *properties)
class PageSelectedEvent(vararg properties: Any?) : ChatAnalyticsEvent("PageSelected", *properties)

class ChatListSizeProperty(value: Int) : EventProperty("chatListSize", value)
class EventNameProperty(value: String) : EventProperty("pageName", value)
