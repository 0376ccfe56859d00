package app

import java.util.concurrent.ConcurrentHashMap

/**
 * The last HTTP answer the player's data source had for each url (its status and headers, and the
 * CDN's cache verdict from its "X-Cache" header), so that app/ExoAnalyticsListener can report a failed
 * load with what the server answered.
 */
class ResponseInfo {
    class Entry(val responseHeaders: Map<String, List<String>>, val httpStatusCode: Int) {
        val cdnErrorType: String? get() = responseHeaders.entries.firstOrNull { it.key.equals("X-Cache", true) }?.value?.firstOrNull()
    }

    class Store {
        companion object {
            private val entries = ConcurrentHashMap<String, Entry>()

            @JvmStatic
            fun record(uri: String, httpStatusCode: Int, responseHeaders: Map<String, List<String>>) {
                entries[uri] = Entry(responseHeaders, httpStatusCode)
            }

            /** What was answered for [uri]; status 0 and no headers when it had no answer. */
            @JvmStatic
            fun lookup(uri: String): Entry = entries[uri] ?: Entry(emptyMap(), 0)
        }
    }

    companion object {
        @JvmField
        val store = Store()
    }
}
