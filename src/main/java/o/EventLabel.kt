package o

/** What an analytics event is about: the screen or control that a person saw or used. */
class EventLabel(val value: String)
