package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

internal object EdgeSquadsReader : Function1<onStateChanged.ListItemReader, MyMatchesCarouselQuery.Squad> {
    override fun invoke(reader: onStateChanged.ListItemReader): MyMatchesCarouselQuery.Squad {
        // The cast throws if values returns null or a non-Squad result.
        return reader.readObject(EdgeSquadReader) as MyMatchesCarouselQuery.Squad
    }
}
