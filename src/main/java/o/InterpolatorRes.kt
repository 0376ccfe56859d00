/*
 * Hands out one shared instance through Instrument(), and each getter reads ServiceFactory,
 * FeatureManager, FeatureProvider.current(), DataHolderFactory or DreamApplication at the moment
 * it is called, so a getter returns whatever those sources hold then. The getters that call a
 * constructor build a new object on every call, so callers should not expect two calls to give the
 * same instance.
 */
package o

import app.SocialChatViewModel
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.DataHolderFactory
import com.app.dream11.reactnativehome.PrefetchFeature
import common.DeepLinkingFeature
import common.FeatureProvider
import common.IContactSyncFeature
import common.LeagueListingFeature
import common.LinkPreviewFeature
import common.PresenterFactory
import common.ProfileFeature
import common.ReactBridgeFeature

/**
 * The features that o.Keep hands its presenters, read from the running app at each call: the chat
 * feature, the social requests, the app's plug-in features, the profiles, the sign-in and
 * verification requests, the prefetch, the PDF downloads and the app's resources.
 */
class InterpolatorRes private constructor() {
    fun `HaptikSDK$a`(): IChatFeature = ServiceFactory.getInstance().chatFeature

    /**
     * Read from FeatureManager rather than FeatureProvider, unlike the getters below it.
     */
    fun isLogoutPending(): SocialChatViewModel = FeatureManager.getInstance().getSocialFeature()

    fun valueOf(): IContactSyncFeature = FeatureProvider.current().contactSyncFeature

    fun getSignupData(): LinkPreviewFeature = FeatureProvider.current().linkPreviewFeature

    fun values(): DeepLinkingFeature = FeatureProvider.current().deepLinkingFeature

    fun `HaptikSDK$d`(): LeagueListingFeature = FeatureProvider.current().leagueListingFeature

    fun `$values`(): AppFeature = FeatureProvider.current().appFeature

    fun onXdkEvent(): ReactBridgeFeature = FeatureProvider.current().reactBridgeFeature

    /**
     * Each call builds a new PdfStorageService around the service provider and data-holder
     * provider as they are right then.
     */
    fun `ag$a`(): DownloadPdfFeature =
        DownloadPdfFeature(PdfStorageService(ServiceFactory.getInstance().getServiceProvider(), DataHolderFactory.getInstance().provider))

    fun `HaptikSDK$b`(): ProfileFeature = ProfileFeature(PresenterFactory.graphQLRepository)

    /**
     * This getter and HaptikWebView both return a fresh MobileVerificationRepository from
     * verification(), typed as AuthRepository here and VerificationFeature there; the two never
     * share an instance.
     */
    fun `HaptikSDK$c`(): AuthRepository = verification()

    fun HaptikWebView(): VerificationFeature = verification()

    fun `HaptikSDK$e`(): PrefetchFeature =
        PrefetchFeature(ServiceFactory.getInstance().getServiceProvider(), DataHolderFactory.getInstance().provider)

    fun resourceProvider(): ResourceProvider = ResourceProvider(DreamApplication.getInstance())

    private fun verification() =
        MobileVerificationRepository(PresenterFactory.graphQLRepository, DreamApplication.getInstance().userPrefs)

    companion object {
        // Built when the companion is initialised; with the constructor private, Instrument() is
        // the only way to reach it.
        private val instance = InterpolatorRes()

        @JvmStatic
        fun Instrument(): InterpolatorRes = instance
    }
}
