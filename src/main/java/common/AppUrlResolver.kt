package common

import com.app.dream11.model.VersionUpdateModel

/**
 * Where an app update is downloaded from (common/AppUrlResolverFactory makes it; common/VersionUpdateHelper
 * holds one). The first commit's o/SettingsManager.resolveUpdateUrl would pick a split APK's URL
 * when split APKs are enabled; nothing in the build offers split APKs, so the master APK's URL is
 * the one.
 */
class AppUrlResolver {
    fun resolve(model: VersionUpdateModel, masterUrl: String?): String? = masterUrl
}
