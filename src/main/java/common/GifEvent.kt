package common

/** The gif sheet's view events: the presenter's ViewEvent (type and data). */
typealias GifEvent = ViewEvent
