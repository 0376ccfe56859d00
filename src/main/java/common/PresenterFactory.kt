package common

import com.app.dream11.chat.presenters.GifBottomSheetPresenter
import com.app.dream11.chat.presenters.GroupJoinPresenter
import com.app.dream11.core.factory.ServiceFactory

/**
 * Builds the presenters of the chat's sheets, each new, with the features they read: the group join
 * with the chat feature, the gif search with the social requests. (The tree's o.Keep builds every
 * chat presenter the same way and waits for all of them.)
 */
class PresenterFactory private constructor() {
    fun createGroupJoinPresenter(): GroupJoinPresenter =
        GroupJoinPresenter(ServiceFactory.getInstance().chatFeature)

    fun createGifBottomSheetPresenter(): GifBottomSheetPresenter =
        GifBottomSheetPresenter(SocialFeature(PresenterInjector.graphQLRepository))

    companion object {
        private val instance = PresenterFactory()

        @JvmStatic
        fun getInstance(): PresenterFactory = instance
    }
}

/** The gif sheet's name for the presenter factory. */
typealias DependencyProvider = PresenterFactory
