package common

import analytics.EventProperty

// The channel's URL as the chat's events (H2HIconClickedEvent) name it.

class ChannelUrlProperty(value: String) : EventProperty("channelUrl", value)
