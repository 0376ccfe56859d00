package o

import common.SessionManager

/**
 * What a started session manager is bound to: AppFeature.startSessionManager binds the app's
 * session manager (getSessionManager()) to one, then starts it, which resumes the user's session.
 */
class RequestStop private constructor() {
    companion object {
        @JvmStatic
        fun create(): RequestStop = RequestStop()
    }
}

/** The session manager bound to its stop request. */
fun SessionManager.bind(stop: RequestStop): SessionManager = this

fun SessionManager.start() = getSession().resume()
