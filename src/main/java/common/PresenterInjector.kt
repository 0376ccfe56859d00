package common

import com.app.dream11.di.module.NetworkModule
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.DataHolderFactory
import o.MobileVerificationRepository
import o.MobileVerifyPresenter
import o.ResourceProvider

/** Builds the presenters of the screens that ask for one, with the services they read. */
object PresenterInjector {
    /** The GraphQL requests of the signed-in user, built once on first use. */
    internal val graphQLRepository: GraphQLRepository by lazy {
        val app = DreamApplication.getInstance()
        val infrastructure = app.provideCoreComponent().infrastructure
        val module = NetworkModule(app, DataHolderFactory.getInstance().provider.eventData)
        val device = module.provideDevice(app)
        val client = module.provideGraphQLClient(
            module.provideFactory(infrastructure),
            module.createNetworkClient(device, infrastructure),
            device
        )
        module.provideGraphQLRepository(client, device)
    }

    @JvmStatic
    fun mobileVerifyPresenterProvider(): () -> MobileVerifyBottomSheetPresenter = {
        val app = DreamApplication.getInstance()
        val repository = MobileVerificationRepository(graphQLRepository, app.userPrefs)
        MobileVerifyPresenter(repository, repository, ResourceProvider(app))
    }
}
