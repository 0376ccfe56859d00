package common

import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.DataHolderFactory
import com.app.dream11.model.IAppDataProvider
import o.AppFeature

/**
 * The app's plug-in features, each made once an application, on first use, over the app's data
 * (DataHolderFactory's provider) and services (ServiceFactory): what the React module and the
 * chat screens ask for by name or by class.
 */
class FeatureProvider private constructor() {
    private val dataProvider: IAppDataProvider
        get() = DataHolderFactory.getInstance().provider

    private val serviceProvider: IServiceProvider
        get() = ServiceFactory.getInstance().getServiceProvider()

    private val publisher = FeatureUpdatePublisher()

    val appFeature: AppFeature by lazy { AppFeature() }

    val loginFeature: LoginFeature by lazy { LoginFeature(dataProvider, serviceProvider) }

    val linkPreviewFeature: LinkPreviewFeature by lazy { LinkPreviewFeature() }

    val homeFeature: HomeFeature by lazy { HomeFeature(dataProvider, serviceProvider) }

    val depositFeature: DepositFeature by lazy { DepositFeature(dataProvider, serviceProvider) }

    val d11Storage: D11Storage by lazy { D11Storage(dataProvider.getDevice().getDatabase().getStorage()) }

    val deepLinkingFeature: DeepLinkingFeature by lazy {
        DeepLinkingFeature(DeepLinkHandler(dataProvider, RulesEngine(AppState())))
    }

    val leagueListingFeature: LeagueListingFeature by lazy { LeagueListingFeature(dataProvider, serviceProvider) }

    /** The app's settings that the contest screens open with. */
    val initSettings: InitSettings by lazy { InitSettings(serviceProvider.getAppService()) }

    val reactBridgeFeature: ReactBridgeFeature by lazy { ReactBridgeFeature(publisher) }

    /** The phonebook sync of the app (ServiceFactory's contact sync manager). */
    val contactSyncFeature: IContactSyncFeature = IContactSyncFeature {
        ServiceFactory.getInstance().getContactSyncManager().isSynced
    }

    fun appFeature(): AppFeature = appFeature

    fun login(): LoginFeature = loginFeature

    fun home(): HomeFeature = homeFeature

    fun deposit(): DepositFeature = depositFeature

    fun deepLinking(): DeepLinkingFeature = deepLinkingFeature

    fun leagueListing(): LeagueListingFeature = leagueListingFeature

    fun featureUpdatePublisher(): FeatureUpdatePublisher = publisher

    /** The feature of the given class; one that the app has not got throws. */
    fun <T> find(type: Class<T>): T = type.cast(
        when (type) {
            AppFeature::class.java -> appFeature
            LoginFeature::class.java -> loginFeature
            LinkPreviewFeature::class.java -> linkPreviewFeature
            HomeFeature::class.java -> homeFeature
            DepositFeature::class.java -> depositFeature
            D11Storage::class.java -> d11Storage
            DeepLinkingFeature::class.java -> deepLinkingFeature
            LeagueListingFeature::class.java -> leagueListingFeature
            ReactBridgeFeature::class.java -> reactBridgeFeature
            IContactSyncFeature::class.java -> contactSyncFeature
            else -> throw IllegalArgumentException("No feature of type " + type.name)
        }
    )

    companion object {
        private var appProvider: Pair<DreamApplication, FeatureProvider>? = null

        /** Made once for the application, on first use (its features hold the application's services). */
        private val provider: FeatureProvider
            @Synchronized get() {
                val app = DreamApplication.getInstance()
                appProvider?.takeIf { it.first === app }?.let { return it.second }
                return FeatureProvider().also { appProvider = app to it }
            }

        @JvmStatic
        fun current(): FeatureProvider = provider

        @JvmStatic
        fun getInstance(): FeatureProvider = provider

        /** The features. */
        @JvmStatic
        fun getFeatures(): FeatureProvider = provider

        @JvmStatic
        fun <T> get(type: Class<T>): T = provider.find(type)
    }
}
