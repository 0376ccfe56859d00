package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Edge.invoke as a function value; MatchesEdgesReader uses it for each item.
 */
internal object MatchesEdgeReader : Function1<onStateChanged, MyMatchesCarouselQuery.Edge> {
    override fun invoke(reader: onStateChanged): MyMatchesCarouselQuery.Edge {
        return MyMatchesCarouselQuery.Edge.invoke(reader)
    }
}
