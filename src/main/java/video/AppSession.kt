package video

import java.util.UUID

/** The app's run as the video analytics names it (app_session_id): one id for the process. */
class AppSession private constructor() {
    private val appSessionId = UUID.randomUUID().toString()

    fun getAppSessionId() = appSessionId

    companion object {
        private val instance = AppSession()

        fun getInstance() = instance
    }
}
