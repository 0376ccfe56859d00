package com.app.dream11.core.service.cache

/**
 * Keeps the session cookie ("connect.sid=...") that the server last set; every instance shares it.
 */
class CacheController {
    fun setSessionId(sessionId: String) {
        Companion.sessionId = sessionId.trim()
    }

    /** What made the cached pages stale. */
    enum class CACHE_ACTION {
        LEAGUE_JOIN
    }

    /** Drops the session cookie, so the next page load takes a fresh one. */
    fun invalidate() {
        sessionId = ""
    }

    /** The cookie that the web pages get: the session cookie, as the server set it. */
    fun getCookieString(): String = sessionId

    fun updateCache(sessionCookie: String) {
        setSessionId(sessionCookie)
    }

    companion object {
        @Volatile
        var sessionId: String = ""
    }
}
