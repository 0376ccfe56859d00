package common

import com.app.dream11.core.factory.ServiceFactory

/** The switches of the client config (its true/false values), which JS reads. */
object FeatureFlagMapping {
    @JvmStatic
    fun getFeatureSwitchStates(): HashMap<String, Boolean> =
        ServiceFactory.getInstance().appService.get().config.switches
}
