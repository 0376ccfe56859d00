package common

import com.app.dream11.di.module.NetworkModule
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.DataHolderFactory

/**
 * Builds the presenters of the FC login loader and the mobile verification (with the signed-in
 * user's GraphQL requests, which o.InterpolatorRes hands the chat presenters too); o.Keep builds the
 * chat and social presenters. The screens name it PresenterFactory and PresenterInjector.
 */
class PresenterFactory private constructor() {
    /** The FC login loader's, on its screen. */
    fun getD11FCLoginLoaderPresenter(view: FCLoginLoaderView): FCLoginLoaderPresenter = FCLoginLoaderPresenter(view)

    companion object {
        private val instance = PresenterFactory()

        @JvmStatic
        fun getInstance(): PresenterFactory = instance

        @JvmStatic
        fun instance(): PresenterFactory = instance

        private var appRepository: Pair<DreamApplication, GraphQLRepository>? = null

        /** The GraphQL requests of the signed-in user, built once for the application on first use. */
        internal val graphQLRepository: GraphQLRepository
            @Synchronized get() {
                val app = DreamApplication.getInstance()
                appRepository?.takeIf { it.first === app }?.let { return it.second }
                return createRepository(app).also { appRepository = app to it }
            }

        private fun createRepository(app: DreamApplication): GraphQLRepository {
            val infrastructure = app.provideCoreComponent().infrastructure
            val module = NetworkModule(app, DataHolderFactory.getInstance().provider.eventData)
            val device = module.provideDevice(app)
            val client = module.provideGraphQLClient(
                module.provideFactory(infrastructure),
                module.createNetworkClient(device, infrastructure),
                device
            )
            return module.provideGraphQLRepository(client, device)
        }

        @JvmStatic
        fun mobileVerifyPresenterProvider(): () -> MobileVerifyBottomSheetPresenter = { o.Keep.getInstance().createTransitionKey() }
    }
}

