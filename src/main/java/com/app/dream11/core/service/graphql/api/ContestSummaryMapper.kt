/*
 * Adapts the companion invoke of ContestSummary to Apollo's ResponseFieldMapper interface for
 * reading response objects.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Wraps ContestSummary.invoke as a ResponseFieldMapper; it holds no state.
 */
class ContestSummaryMapper: ResponseFieldMapper<MyMatchesCarouselQuery.ContestSummary> {
    override fun map(responseReader: ResponseReader): MyMatchesCarouselQuery.ContestSummary {
        // All field reading happens inside ContestSummary.invoke, and this method adds no checks
        // of its own.
        return MyMatchesCarouselQuery.ContestSummary.invoke(responseReader)
    }
}
