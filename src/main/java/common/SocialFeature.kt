package common

import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.core.service.graphql.api.Social.chat.ChannelCardDataQuery
import com.app.dream11.core.service.graphql.api.Social.chat.DMChatCardDataQuery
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

    // The chat list's switches (the app config) and requests.

    /** A group's band data on the chat list: its leaderboard rank and pot. */
    fun getGroupCardData(groupId: String): Observable<ChannelCardDataQuery.Data> = repository.fetchChannelCardData(groupId)

    /** A one-to-one chat's band data on the chat list: the head-to-head score. */
    fun getDMCardData(userId: Int): Observable<DMChatCardDataQuery.Data> = repository.fetchDmChatCardData(userId)

    fun isChatListH2hEnabled(): Boolean = serviceProvider.getAppService().getBoolean("chat_list_h2h_enabled")

    /** Whether the chat list shows its promotion banners. */
    fun isFilterAvailable(): Boolean = serviceProvider.getAppService().getBoolean("chat_list_banner_enabled")

    fun isGroupLeaderboardEnabled(): Boolean = serviceProvider.getAppService().getBoolean("group_leaderboard_enabled")

    fun isDMEnabled(): Boolean = serviceProvider.getAppService().getBoolean("dm_enabled")

    /** How long each promotion banner of the chat list shows before the next (ms; 0 does not scroll). */
    fun getPreFetchedPromotionId(): Long = serviceProvider.getAppService().getLong("chat_list_banner_scroll_duration")

    /** The timestamp of the last group invite link opened, so that the same link opens its invite once. */
    fun setPendingValue(timestamp: String) = database.getStorage().putString(GROUP_INVITE_TIMESTAMP, timestamp)

    fun getServiceProviderName(): String = database.getStorage().getString(GROUP_INVITE_TIMESTAMP, "")

    private companion object {
        const val GROUP_INVITE_TIMESTAMP = "group_invite_timestamp"
    }
}
