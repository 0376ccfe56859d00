package o

/** The page on which an analytics event happened. */
class EventPage(val value: String)
