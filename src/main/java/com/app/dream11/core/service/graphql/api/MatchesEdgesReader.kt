package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

internal object MatchesEdgesReader : Function1<onStateChanged.values, MyMatchesCarouselQuery.Edge> {
    override fun invoke(reader: onStateChanged.values): MyMatchesCarouselQuery.Edge {
        // The cast throws if values returns null, even though the list type allows null edges.
        return reader.values(MatchesEdgeReader) as
                MyMatchesCarouselQuery.Edge
    }
}
