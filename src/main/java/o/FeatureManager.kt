package o

import app.SocialChatViewModel
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.model.DataHolderFactory

/**
 * Hands the chat's screens the social feature (the social requests and settings): one for the app's
 * services, made on first use over its service provider, data and message pool.
 */
class FeatureManager private constructor() {
    private var socialFeature: kotlin.Pair<ServiceFactory, SocialChatViewModel>? = null

    @Synchronized
    fun getSocialFeature(): SocialChatViewModel {
        val factory = ServiceFactory.getInstance()
        socialFeature?.takeIf { it.first === factory }?.let { return it.second }
        return SocialChatViewModel(factory.getServiceProvider(), DataHolderFactory.getInstance().provider, factory.getMessagePool())
            .also { socialFeature = factory to it }
    }

    companion object {
        private val instance = FeatureManager()

        @JvmStatic
        fun getInstance(): FeatureManager = instance
    }
}
