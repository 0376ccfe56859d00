package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

internal object MatchesEdgesReader : Function1<onStateChanged.ListItemReader, MyMatchesCarouselQuery.Edge> {
    override fun invoke(reader: onStateChanged.ListItemReader): MyMatchesCarouselQuery.Edge {
        // The cast throws if values returns null, even though the list type allows null edges.
        return reader.readObject(MatchesEdgeReader) as
                MyMatchesCarouselQuery.Edge
    }
}
