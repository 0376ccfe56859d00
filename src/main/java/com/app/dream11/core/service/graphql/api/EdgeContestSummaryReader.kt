/*
 * Stateless singleton Function1 that builds a ContestSummary from a ResponseReader by delegating
 * to that type's companion invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object EdgeContestSummaryReader : Function1<ResponseReader, MyMatchesCarouselQuery.ContestSummary> {
    override fun invoke(reader: ResponseReader): MyMatchesCarouselQuery.ContestSummary {
        return MyMatchesCarouselQuery.ContestSummary.invoke(reader)
    }
}
