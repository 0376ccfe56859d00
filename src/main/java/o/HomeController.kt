package o

import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.AppInit
import common.KeyValueStorage

/**
 * What the home screen keeps about the signed-in user: who it is, the chat groups muted, and how
 * an app update is offered.
 */
class HomeController {
    class User(val userId: Int)

    private val storage: KeyValueStorage
        get() = DreamApplication.getInstance().getDeviceInfo().getDatabase().getStorage()

    val user: User
        get() = User(storage.getUserId())

    /** The server's setting: offer updates on the app's own screen instead of the store's. */
    fun useCustomUpdateScreen(): Boolean =
        DreamApplication.getInstance().getUserPrefs().getBoolean("ff_custom_update_screen", false)

    /** Where the update is fetched from: the app's URL as the update helper's resolver gives it. */
    fun getUpdateInfo(init: AppInit): String? =
        common.VersionUpdateHelper.appUrlResolver().resolve(init.versionUpdateModel, init.appUrl)

    fun shouldShowMute(groupId: String): Boolean = storage.getBoolean("show_mute_$groupId", true)

    fun setShouldShowMute(shouldShowMute: Boolean, groupId: String) {
        storage.setBoolean("show_mute_$groupId", shouldShowMute)
    }
}
