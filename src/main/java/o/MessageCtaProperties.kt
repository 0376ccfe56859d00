package o

import analytics.EventProperty

// The message button's properties that o.MessageCtaClickedEvent carries beside the chat's own
// (analytics/ChatEventProperties.kt): each is a value under the key it goes by in the event.
class BlockFlag(value: Boolean) : EventProperty("block_flag", value)
class CurrentLevel(value: String) : EventProperty("current_level", value)
class RecoReason(value: String) : EventProperty("reco_reason", value)
