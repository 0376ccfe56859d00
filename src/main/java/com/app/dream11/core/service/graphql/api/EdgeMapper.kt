package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Wraps Edge.invoke as a ResponseFieldMapper; it holds no state.
 */
class EdgeMapper: ResponseFieldMapper<MyMatchesCarouselQuery.Edge> {
    override fun map(responseReader: ResponseReader): MyMatchesCarouselQuery.Edge {
        return MyMatchesCarouselQuery.Edge.invoke(responseReader)
    }
}
