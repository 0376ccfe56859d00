package common

import com.app.dream11.core.service.graphql.api.ContestShareQuery
import com.app.dream11.core.event.EventType
import com.app.dream11.model.FeatureUpdate
import com.app.dream11.model.IAppDataProvider
import io.reactivex.Observable

/** The contest screens' view of the user and device: tokens, device, onboarding, for the React contest routes. */
class LeagueListingFeature(dataProvider: IAppDataProvider, serviceProvider: IServiceProvider) :
    BaseFeature(dataProvider, serviceProvider) {

    val deviceInfo: Device
        get() = dataProvider.getDevice()

    val accessToken: String
        get() = database.getStorage().getAccessToken() ?: ""

    val refreshToken: String
        get() = database.getStorage().getRefreshToken() ?: ""

    val appVersionName: String
        get() = DeviceUtils.fromContext(dataProvider.getDevice().getContext()).getAppVersionName()

    /** Whether the user is still onboarding (the flag that JS sets). */
    val isOnBoarding: Boolean
        get() = FeatureProvider.current().appFeature.isOnBoarding()

    /** Whether the site offers the dream team. */
    fun isBoardEnabled(site: String): Boolean = serviceProvider.getAppService().getBoolean("is_dream_team_enabled")

    /** The screen the user is on, as the contest events report it. */
    val activeScreenNameForCLEvents: String?
        get() = AppController().getAnalytics().getTracker().getCurrentScreen()

    /** A contest's share data (its invite code, match and entry), for sharing it into a chat. */
    fun getContestShareData(tourId: Int, matchId: Int, contestId: String, wlsSlug: String): Observable<ContestShareQuery.Data> =
        PresenterFactory.graphQLRepository.fetchContestShare(wlsSlug, matchId, tourId, contestId).map { it.data!! }

    /** Tells the contest screens that the user's joined contests changed. */
    fun refreshJoinedContests() = FeatureProvider.current().featureUpdatePublisher().postFeatureUpdate(FeatureUpdate(EventType.JOINED_CONTESTS_CHANGED))
}
