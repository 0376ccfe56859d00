package common

import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.model.DataHolderFactory
import com.app.dream11.model.FeatureUpdate
import com.app.dream11.model.IAppDataProvider
import com.app.dream11.core.service.graphql.api.privacyscreen.UnblockAndFollowMutation
import com.app.dream11.core.service.graphql.api.profile.MiniProfileQuery
import io.reactivex.Observable

/** The users' profiles of the chat screens: what their message button and the DM window track and ask for. */
class ProfileFeature(
    private val repository: GraphQLRepository,
    dataProvider: IAppDataProvider = DataHolderFactory.getInstance().provider,
    serviceProvider: IServiceProvider = ServiceFactory.getInstance().getServiceProvider()
) : BaseFeature(dataProvider, serviceProvider) {
    /** A user's profile (their mini profile: name, team, kind of account). */
    fun getUserProfile(userId: Int, skipSyndicate: Boolean): Observable<UserProfile> =
        repository.fetchMiniProfile(userId, skipSyndicate).map { UserProfile(it.user) }

    /** Unblocks the user and follows them again. */
    fun unblockAndFollow(userGuid: String): Observable<UnblockAndFollowMutation.Data> =
        repository.unblockAndFollow(userGuid)
}

/** A user's profile as getUserProfile gives it. */
class UserProfile(val profile: MiniProfileQuery.User)
