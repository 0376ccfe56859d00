package common

import com.app.dream11.model.VersionUpdateModel
import o.SettingsManager

/**
 * Where an app update is downloaded from (common/AppUrlResolverFactory makes it; common/VersionUpdateHelper
 * holds one): o/SettingsManager.resolveUpdateUrl's choice, the split APK of the device's ABI when
 * split APKs are enabled and offered, else the master APK's URL.
 */
class AppUrlResolver {
    fun resolve(model: VersionUpdateModel, masterUrl: String?): String? = SettingsManager().resolveUpdateUrl(model, masterUrl)
}
