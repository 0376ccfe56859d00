package app

import core.RequestData
import o.NetworkResult
import shared.SessionStore

/**
 * The auth provider module's requests, as app.DefaultPathSource makes them: the check of another
 * app's pre-auth session, the user's consent to it, and the app's session they are sent with.
 */
interface PathSource {
    suspend fun fetch(sessionId: String): NetworkResult<Any>

    suspend fun fetchConsent(sessionId: String, consent: Boolean): NetworkResult<Any>

    fun getPathConfig(): SessionStore
}

/** What the auth provider module is given by its host: its API and the app's session. */
interface ModuleProvider {
    fun getApi(): Api

    fun getPathConfig(): SessionStore

    /** The module's HTTP API: each request's answer with its code and headers. */
    interface Api {
        suspend fun request(params: RequestData): NetworkResult<Any>
    }
}

/** The session check's parameters: the other app's pre-auth session and the user's refresh token. */
class SessionParams(val preAuthSessionId: String, val refreshToken: String)
