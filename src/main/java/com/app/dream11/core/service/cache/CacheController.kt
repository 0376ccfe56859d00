package com.app.dream11.core.service.cache

/**
 * Keeps the session cookie ("connect.sid=...") that the server last set; every instance shares it.
 */
class CacheController {
    fun setSessionId(sessionId: String) {
        Companion.sessionId = sessionId.trim()
    }

    fun updateCache(sessionCookie: String) {
        setSessionId(sessionCookie)
    }

    companion object {
        @Volatile
        var sessionId: String = ""
    }
}
