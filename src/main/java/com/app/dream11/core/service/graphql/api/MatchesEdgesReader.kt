/*
 * Reads one edges list element by opening it with readObject and building the Edge through
 * MatchesEdgeReader, and the cast expects a non-null item.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchesEdgesReader : Function1<ResponseReader.ListItemReader, MyMatchesCarouselQuery.Edge> {
    override fun invoke(reader: ResponseReader.ListItemReader): MyMatchesCarouselQuery.Edge {
        return reader.readObject(MatchesEdgeReader) as
                MyMatchesCarouselQuery.Edge
    }
}
