package common

import com.app.dream11.chat.chatlist.ChatListPresenter
import com.app.dream11.chat.reaction.ChatReactionListingPresenter
import com.app.dream11.chat.reaction.ChatReactionViewAllPresenter
import com.app.dream11.chat.presenters.GifBottomSheetPresenter
import com.app.dream11.chat.presenters.GroupJoinPresenter
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.di.module.NetworkModule
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.DataHolderFactory
import o.FeatureManager
import o.MobileVerificationRepository
import o.MobileVerifyPresenter
import o.PendingRequestPresenter
import o.RecommendedProfileBase
import o.RecommendedProfilePresenter
import o.ResourceProvider

/**
 * Builds the presenters of the screens that ask for one, each new, with the features they read: the
 * group join with the chat feature, the gif search with the social requests, the mobile verification
 * with the signed-in user's GraphQL requests. The screens name it PresenterFactory, DependencyProvider
 * (common and o), PresenterInjector and ChatHelper. (The tree's o.Keep builds every chat presenter the same way
 * and waits for all of them.)
 */
class PresenterFactory private constructor() {
    fun createGroupJoinPresenter(): GroupJoinPresenter =
        GroupJoinPresenter(ServiceFactory.getInstance().chatFeature)

    /** The chat list's, with the chat and social features, the app's contact sync and the app's resources. */
    fun createPresenter(listener: ChatListListener): ChatListPresenter =
        ChatListPresenter(
            listener,
            ServiceFactory.getInstance().chatFeature,
            FeatureManager.getInstance().getSocialFeature(),
            FeatureProvider.current().contactSyncFeature,
            ResourceProvider(DreamApplication.getInstance())
        )

    /** The pending chat requests' (carousel, bar or icon), with the chat and social features and the app's resources. */
    fun getPendingRequestPresenter(): PendingRequestPresenter =
        PendingRequestPresenter(
            ServiceFactory.getInstance().chatFeature,
            FeatureManager.getInstance().getSocialFeature(),
            ResourceProvider(DreamApplication.getInstance())
        )

    /** The reactions sheet's (who reacted to a message, a tab a reaction), with the social requests and the app's resources. */
    val chatReactionViewAllPresenter: ChatReactionViewAllPresenter
        get() = ChatReactionViewAllPresenter(FeatureManager.getInstance().getSocialFeature(), ResourceProvider(DreamApplication.getInstance()))

    /** A page of the reactions sheet (the users of a reaction), with the social requests and the app's resources. */
    val chatReactionListingPresenter: ChatReactionListingPresenter
        get() = ChatReactionListingPresenter(FeatureManager.getInstance().getSocialFeature(), ResourceProvider(DreamApplication.getInstance()))

    /** A user's message button (the reactions sheet's rows' name for newMessageButtonHelper). */
    val messageButtonHelper: MessageButtonHelper
        get() = newMessageButtonHelper()

    /** The block sheet's, with the social requests; the outcome goes to the callback. */
    fun getBlockUserPresenter(callback: BlockUserCallback): BlockUserPresenter =
        BlockUserPresenter(FeatureManager.getInstance().getSocialFeature(), callback)

    /** The chat list's recommended profiles (its suggested people row), with the social requests and the app's resources. */
    fun createRecommendedPresenter(listener: RecommendedProfileBase.RecommendedProfileListener): RecommendedProfilePresenter =
        RecommendedProfilePresenter(listener, ResourceProvider(DreamApplication.getInstance()), FeatureManager.getInstance().getSocialFeature())

    /** A user's message button, on the app's ProfileChatHandler with the profiles' feature and the app's resources. */
    fun newMessageButtonHelper(): MessageButtonHelper =
        MessageButtonHelper(app.ProfileChatHandler(ProfileFeature(graphQLRepository), ResourceProvider(DreamApplication.getInstance())))

    /** A user's follow button (the recommended profiles' follow component), with the social requests. */
    fun createFollowUnFollowPresenter(): app.FollowUnFollowPresenter = app.FollowUnFollowPresenter(FeatureManager.getInstance().getSocialFeature())

    /** The full-screen image's, on the flow state its screen was opened with. */
    fun createImagePresenter(): ImagePresenter = ImagePresenter()

    /** The FC login loader's, on its screen. */
    fun getD11FCLoginLoaderPresenter(view: FCLoginLoaderView): FCLoginLoaderPresenter = FCLoginLoaderPresenter(view)

    fun createGifBottomSheetPresenter(): GifBottomSheetPresenter =
        GifBottomSheetPresenter(FeatureManager.getInstance().getSocialFeature())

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
        fun mobileVerifyPresenterProvider(): () -> MobileVerifyBottomSheetPresenter = {
            val app = DreamApplication.getInstance()
            val repository = MobileVerificationRepository(graphQLRepository, app.userPrefs)
            MobileVerifyPresenter(repository, repository, ResourceProvider(app))
        }
    }
}

/** The gif sheet's name for the presenter factory. */
typealias DependencyProvider = PresenterFactory
