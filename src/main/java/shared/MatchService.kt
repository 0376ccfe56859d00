package shared

import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.core.service.graphql.api.FetchMatchInfoFromTourIdQuery
import common.FeatureProvider
import common.PresenterInjector
import io.reactivex.Observable

/** A tour's next match for the deep links that name only the tour (generic redirection links). */
class MatchService {
    /** The client config's "generic_url_redirection_enabled". */
    fun isGenericUrlRedirectionEnabled(): Boolean =
        ServiceFactory.getInstance().appService.get().getBoolean("generic_url_redirection_enabled")

    fun fetchMatchInfo(tourId: Int): Observable<FetchMatchInfoFromTourIdQuery.Data> =
        PresenterInjector.graphQLRepository.fetchMatchInfoFromTourId(FeatureProvider.current().appFeature.getSiteId(), tourId)
}
