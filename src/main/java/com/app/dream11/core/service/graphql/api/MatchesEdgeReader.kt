/*
 * Stateless Function1 that parses one Edge, and MatchesEdgesReader passes it to readObject for
 * each edges list item.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchesEdgeReader : Function1<ResponseReader, MyMatchesCarouselQuery.Edge> {
    override fun invoke(reader: ResponseReader): MyMatchesCarouselQuery.Edge {
        return MyMatchesCarouselQuery.Edge.invoke(reader)
    }
}
