package shared

import com.app.dream11.dream11.DreamApplication

/** The app's signed-in session as the auth provider sends it: the user's refresh token. */
object SessionStore {
    /** The signed-in user's refresh token; "" when no one is signed in. */
    fun refreshToken(): String =
        DreamApplication.getInstance().deviceInfo.database.storage.getRefreshToken() ?: ""

    fun isValid(): Boolean = refreshToken().isNotEmpty()
}
