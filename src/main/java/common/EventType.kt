package common

/** The type of a screen's event, which names the event (the pager animation's "login_selection"). */
class EventType(val name: String)
