package common

import com.app.dream11.di.module.NetworkModule
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.DataHolderFactory

/**
 * The signed-in user's GraphQL requests, which o.InterpolatorRes hands the presenters of o.Keep,
 * and the mobile verification's presenter, for its sheet (PresenterInjector).
 */
class PresenterFactory private constructor() {
    companion object {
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

