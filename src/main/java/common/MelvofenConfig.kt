package common

import com.app.dream11.core.factory.ServiceFactory

/** Whether the Melvofen log module is on (the client config's "melvofen_feature_flag_enabled"). */
object MelvofenConfig {
    @JvmStatic
    fun isFeatureFlagEnabled(): Boolean =
        ServiceFactory.getInstance().appService.get().getBoolean("melvofen_feature_flag_enabled")
}
