package common

import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.core.service.graphql.api.Social.chat.GetSearchQuery
import com.app.dream11.core.service.graphql.api.type.SearchTag
import com.app.dream11.model.DataHolderFactory
import com.app.dream11.model.FeatureUpdate
import com.app.dream11.model.GameConfig
import com.app.dream11.model.IAppDataProvider
import io.reactivex.Observable

/**
 * The social requests of the chat's sheets and screens: the quick search tags of a kind (the GraphQL
 * search), the user's state and games, and the app's feature updates (a follow, a block ...) that
 * they post and hear of.
 */
class SocialFeature(
    private val repository: GraphQLRepository,
    dataProvider: IAppDataProvider = DataHolderFactory.getInstance().provider,
    serviceProvider: IServiceProvider = ServiceFactory.getInstance().getServiceProvider()
) : BaseFeature(dataProvider, serviceProvider) {
    fun searchTags(type: SearchTag): Observable<GetSearchQuery.Data> = repository.fetchSearch(type)

    fun postFeatureUpdate(update: FeatureUpdate) = FeatureProvider.current().featureUpdatePublisher().postFeatureUpdate(update)

    fun subscribeFeatureUpdate(): Observable<FeatureUpdate> =
        FeatureProvider.current().featureUpdatePublisher().subscribeFeatureUpdate()

    /** Whether the user is still onboarding (the flag that JS sets). */
    fun isOnBoarding(): Boolean = FeatureProvider.current().appFeature.isOnBoarding()

    /** The name the user signed up with. */
    fun getSignupData(): String = database.getStorage().getTeamName() ?: ""

    fun getGameByWlsId(wlsId: String?): GameConfig? = AppController.getGames().firstOrNull { it.wlsId == wlsId }
}
