/*
 * Runs the home queries on the repository and wraps each answer's data in a QueryResult. The `!!`
 * throws inside map when an answer has no data, so the Observable ends with that
 * NullPointerException rather than emitting an empty result.
 */
package common

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery
import com.app.dream11.core.service.graphql.api.OffersQuery
import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery
import com.app.dream11.core.service.graphql.api.type.BannerUtmParams
import com.app.dream11.core.service.graphql.api.type.CompareDate
import com.app.dream11.core.service.graphql.api.type.FeedBannerType
import com.app.dream11.core.service.graphql.api.type.FilterValues
import com.app.dream11.core.service.graphql.api.type.MatchSection
import com.app.dream11.core.service.graphql.api.type.Size
import io.reactivex.Observable

/** A GraphQL answer with its data (the gateway turns an answer with errors into a GraphQLError). */
class QueryResult<T>(val data: T) {
    /**
     * The same value as the property, under a call form.
     */
    fun data(): T = data
}

/**
 * The home's queries as the prefetch asks for them (`httpClient.queryService`), on the app's GraphQL
 * repository. Each answer comes as a QueryResult.
 */
class QueryService(private val repository: VerifyOtpRepository) {
    /**
     * The repository takes the arguments in another order than this method. pageCount goes second
     * and wlsId eighth, so any change to either list must keep that mapping.
     */
    fun getUpcomingMatches(
        slug: String,
        wlsId: Int,
        page: Int,
        excludedTourIdsForPromotionalTourMatches: List<Int>?,
        filterValues: List<FilterValues>?,
        personalizedVariant: String?,
        matchSection: MatchSection,
        pageCount: Int,
        filterFetch: Boolean?,
        showCustomMatches: Boolean?,
        pageSize: Int?,
        excludedTourIdsForSuggestedTourMatches: List<Int>?,
        shouldShowSuggestedTours: Boolean?
    ): Observable<QueryResult<ShmeUpcomingMatchesQuery.Data>> =
        repository.fetchUpcomingMatches(slug, pageCount, page, excludedTourIdsForPromotionalTourMatches, filterValues,
            personalizedVariant, matchSection, wlsId, filterFetch, showCustomMatches, pageSize,
            excludedTourIdsForSuggestedTourMatches, shouldShowSuggestedTours).map { QueryResult(it.data!!) }

    /**
     * startTime is passed through unchanged as the repository's CompareDate filter.
     */
    fun getMyMatchesCarousel(slug: String, startTime: CompareDate, showJoinCount: Boolean?): Observable<QueryResult<MyMatchesCarouselQuery.Data>> =
        repository.fetchMyMatchesCarousel(slug, startTime, showJoinCount).map { QueryResult(it.data!!) }

    /**
     * Nullable arguments go to the repository as they are.
     */
    fun getOffers(
        slug: String,
        bannerSize: Size?,
        types: List<FeedBannerType>?,
        utmParams: BannerUtmParams?,
        shouldCallPromotionalBanner: Boolean?
    ): Observable<QueryResult<OffersQuery.Data>> =
        repository.offers(slug, bannerSize, types, utmParams, shouldCallPromotionalBanner).map { QueryResult(it.data!!) }

    /**
     * A null tourIds is passed on as null, not as an empty list.
     */
    fun getPromotionalMatches(slug: String, tourIds: List<Int>?): Observable<QueryResult<PromotionalMatchesQuery.Data>> =
        repository.fetchPromotionalMatches(slug, tourIds).map { QueryResult(it.data!!) }
}
