package common

import com.app.dream11.core.service.graphql.api.FetchMatchInfoFromTourIdQuery
import com.app.dream11.core.service.graphql.api.MyPromotionsQuery
import com.app.dream11.model.NewEvents
import io.reactivex.Observable
import o.AppFeatureProvider
import o.PromotionFeedHost
import o.PromotionFeedPresenter

/**
 * The promotions presenter (o.PromotionFeedPresenter), as the banner view (offer.MyPromotionView) calls it.
 */
class PromotionDelegate(host: PromotionFeedHost) : PromotionFeedPresenter(host) {
    fun attach(view: PromotionView) = attachView(view)

    fun bind(arguments: PromotionArguments) = load(arguments)

    fun detach() = disposeAll()

    fun setCustomClickListener(listener: PromotionCustomClickListener) = setSize(listener)

    fun setBannerSource(source: String) = setSourceName(source)
}

/**
 * What the promotions presenter reads: the user, the site and the events of the app's features
 * (o.AppFeatureProvider), and the promotions of its GraphQL client for the site.
 */
class AppPromotionFeedHost(
    private val app: AppFeatureProvider,
    private val repository: GraphQLRepository
) : PromotionFeedHost {
    override fun getCurrentScreenName(): String = app.currentScreenName ?: ""

    override fun loadPromotions(request: PromotionArguments): Observable<QueryResponse<MyPromotionsQuery.Data>> =
        Observable.defer { repository.fetchMyPromotions(app.site, request, null) }.map { QueryResponse(it.data) }

    override fun loadTourMatchInfo(tourId: Int): Observable<FetchMatchInfoFromTourIdQuery.Data> =
        Observable.defer { repository.fetchMatchInfoFromTourId(app.site, tourId) }

    override fun getUserId(): Int = app.userId

    override fun isLoggedIn(): Boolean = app.isUserLoggedIn

    override fun trackEvent(event: NewEvents) {
        app.trackEvent(event)
    }
}
