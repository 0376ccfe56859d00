package common

import android.app.Activity
import util.DownloadHelper

/** The app update: the new APK downloaded to Downloads (util.DownloadHelper), which the user installs from there. */
object ApkInstaller {
    @JvmStatic
    fun downloadAndInstall(activity: Activity, fileName: String, url: String) =
        DownloadHelper.startDownload(activity, fileName, url)
}

/** Updates go through [ApkInstaller] unless the client config's "use_apk_installer" is off. */
val useApkInstaller: Boolean
    get() = com.app.dream11.core.factory.ServiceFactory.getInstance().appService.get().getBoolean("use_apk_installer", true)
