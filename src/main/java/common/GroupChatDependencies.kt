package common

import com.app.dream11.chat.EditImageChatPresenter
import com.app.dream11.chat.presenters.ExitOrBlockUserPresenter
import com.app.dream11.chat.presenters.GroupChatWindowPresenter
import com.app.dream11.chat.presenters.OneToOneChatWindowPresenter
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.dream11.DreamApplication
import o.FeatureManager

/**
 * Builds the chat window's presenters, each new, with the features they read: the chat feature,
 * the social requests of the signed-in user, the plug-in features and the app's resources.
 */
class GroupChatDependencies private constructor() {
    fun createGroupChatWindowPresenter(): GroupChatWindowPresenter =
        FeatureProvider.current().let {
            GroupChatWindowPresenter(
                ServiceFactory.getInstance().chatFeature, it.linkPreviewFeature, it.deepLinkingFeature,
                it.leagueListingFeature, it.appFeature, FeatureManager.getInstance().getSocialFeature(),
                ResourceProvider(DreamApplication.getInstance()), it.reactBridgeFeature
            )
        }

    /** The DM window's, with the same features and the users' profiles. */
    fun provideOneToOneChatWindowPresenter(): OneToOneChatWindowPresenter =
        FeatureProvider.current().let {
            OneToOneChatWindowPresenter(
                ServiceFactory.getInstance().chatFeature, it.linkPreviewFeature, it.deepLinkingFeature,
                it.leagueListingFeature, it.appFeature, FeatureManager.getInstance().getSocialFeature(),
                ProfileFeature(PresenterFactory.graphQLRepository),
                ResourceProvider(DreamApplication.getInstance()), it.reactBridgeFeature
            )
        }

    /** The exit-or-block sheet's, with the app's resources and the social settings. */
    fun exitOrBlockUserPresenter(): ExitOrBlockUserPresenter =
        ExitOrBlockUserPresenter(ResourceProvider(DreamApplication.getInstance()), FeatureManager.getInstance().getSocialFeature())

    /** The image edit screen's (a picked image before it is sent), on the chat feature. */
    fun createImageEditPresenter(): EditImageChatPresenter = EditImageChatPresenter(ServiceFactory.getInstance().chatFeature)

    companion object {
        private val factory = GroupChatDependencies()

        val instance: GroupChatDependencies
            get() = factory

        /** The factory, as the exit-or-block sheet names it (AppComponent.getInstance()). */
        @JvmStatic
        @JvmName("instanceOf")
        fun getInstance(): GroupChatDependencies = factory
    }
}
