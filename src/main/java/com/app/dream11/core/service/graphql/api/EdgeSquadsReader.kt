package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

internal object EdgeSquadsReader : Function1<onStateChanged.values, MyMatchesCarouselQuery.Squad> {
    override fun invoke(reader: onStateChanged.values): MyMatchesCarouselQuery.Squad {
        // The cast throws if values returns null or a non-Squad result.
        return reader.values(EdgeSquadReader) as MyMatchesCarouselQuery.Squad
    }
}
