package shared

import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.FeatureUpdate
import common.FeatureProvider

/** The running app as JS sees it: its version, and the feature updates that the screens hear of. */
class AppRuntimeState {
    fun getAppVersionName(): String = DreamApplication.getInstance().getDeviceInfo().getAppVersionName()

    fun postFeatureUpdate(update: FeatureUpdate) = FeatureProvider.current().featureUpdatePublisher().postFeatureUpdate(update)
}
