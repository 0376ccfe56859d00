package o

import analytics.EventProperty

// The chat analytics properties that ChatEventHelper takes from o/.

/** Whether the exit pop-up was shown when the chat opened. */
class ExitPopUpValue(value: Boolean) : EventProperty("exitPopUpShown", value)

/** A failed load's HTTP code and message (o.GroupListLoadFailedEvent). */
data class EventErrorCode(val code: Int)
data class EventErrorMessage(val message: String?)

/** The chat's disconnected event (SendbirdDisconnected, with the screen), as chat/SendbirdDisconnectedEventAction names it. */
typealias ScreenEvent = SendbirdDisconnectedEvent
