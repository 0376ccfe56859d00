package common

import analytics.ChatAnalyticsEvent
import analytics.EventProperty

// The chat's report events (a message reported) and their properties.

class ActionProperty(value: String) : EventProperty("action", value)
class ChannelTypeProperty(value: String) : EventProperty("channel_custom_type", value)
class ChannelUrlProperty(value: String) : EventProperty("channelUrl", value)
class IsAdminProperty(value: Boolean) : EventProperty("isAdmin", value)
class MessageTypeProperty(value: String) : EventProperty("messageType", value)
class SenderIdProperty(value: Long) : EventProperty("senderId", value)

class ReportMessageEvent(vararg properties: Any?) : ChatAnalyticsEvent("ReportMessage", *properties)
