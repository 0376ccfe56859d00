package common

import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.VersionUpdateModel

/**
 * The installed app's version against the versions the server offers, as ServiceFactory's bridge
 * (common.VersionUpdateHelper asks it).
 */
class AppVersionBridge {
    /** The installed app's version code. */
    @Suppress("DEPRECATION")
    fun versionConfig(): Int {
        val app = DreamApplication.getInstance()
        return app.packageManager.getPackageInfo(app.packageName, 0).versionCode
    }

    /** A newer version than the installed one is out. */
    fun isSessionStarted(model: VersionUpdateModel): Boolean = model.latestVersion > versionConfig()

    /** The installed version is older than the oldest one the server still supports. */
    fun isSplitApkSupported(model: VersionUpdateModel): Boolean =
        model.isVersionOverridenForForceUpdate(versionConfig())
}
