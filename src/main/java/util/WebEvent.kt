package util

/** An event that a web page fires through the JS bridge: its action and, for a deep link, the link. */
data class WebEvent(val action: String?, val link: String)
