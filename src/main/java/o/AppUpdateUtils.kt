package o

import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.VersionUpdateModel
import java.io.Serializable

/** Compares the app's installed version with the versions the server offers. */
object AppUpdateUtils {
    @Suppress("DEPRECATION")
    private fun installedVersion(): Int {
        val app = DreamApplication.getInstance()
        return app.packageManager.getPackageInfo(app.packageName, 0).versionCode
    }

    /** A newer version than the installed one is out. */
    @JvmStatic
    fun hasUpdate(model: VersionUpdateModel?): Boolean =
        model != null && model.latestVersion > installedVersion()

    /** The installed version is older than the oldest one the server still supports. */
    @JvmStatic
    fun isForceUpdate(model: VersionUpdateModel?): Boolean =
        model != null && model.minimumSupportedVersion > installedVersion()

    /** The update prompt's content for React; null texts become empty. */
    @JvmStatic
    fun buildUpdateParams(
        title: String?,
        message: String?,
        imageUrl: String?,
        appUrl: String?,
        source: String?,
        dismissible: Boolean
    ): Map<String, Serializable> = mapOf(
        "title" to (title ?: ""),
        "message" to (message ?: ""),
        "imageUrl" to (imageUrl ?: ""),
        "appUrl" to (appUrl ?: ""),
        "source" to (source ?: ""),
        "dismissible" to dismissible
    )
}
