package common

import com.app.dream11.model.VersionUpdateModel
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap

/** The app versions that the server offers, as JS reads them. */
object VersionUpdateMapper {
    @JvmStatic
    fun map(model: VersionUpdateModel?): WritableMap = Arguments.createMap().apply {
        model ?: return@apply
        putInt("latestVersion", model.latestVersion)
        putInt("minimumSupportedVersion", model.minimumSupportedVersion)
        model.percentage?.let { putInt("percentage", it) }
    }
}
