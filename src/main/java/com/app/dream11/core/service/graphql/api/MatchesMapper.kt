package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Wraps Matches.invoke as a ResponseFieldMapper; it holds no state.
 */
class MatchesMapper: ResponseFieldMapper<MyMatchesCarouselQuery.Matches> {
    override fun map(responseReader: ResponseReader): MyMatchesCarouselQuery.Matches {
        return MyMatchesCarouselQuery.Matches.invoke(responseReader)
    }
}
