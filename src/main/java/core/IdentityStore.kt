package core

import com.app.dream11.dream11.DreamApplication

/** Who the app's requests are for: the signed-in user's id, else the device's guest id ("" when none). */
object IdentityStore {
    fun userId(): String {
        val id = DreamApplication.getInstance()?.userPrefs?.getInt("user_id", -1) ?: -1
        return if (id > 0) id.toString() else ""
    }

    fun guestId(): String = DreamApplication.getInstance()?.userPrefs?.getString("guest_id", "") ?: ""
}
