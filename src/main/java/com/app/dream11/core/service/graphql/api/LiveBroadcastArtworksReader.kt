package com.app.dream11.core.service.graphql.api

import o.onStateChanged

internal object LiveBroadcastArtworksReader : Function1<onStateChanged.values, MyMatchesCarouselQuery.Artwork> {
    override fun invoke(reader: onStateChanged.values): MyMatchesCarouselQuery.Artwork {
        // The cast throws if values returns null or a non-Artwork result.
        return reader.values(LiveBroadcastArtworkReader) as
                MyMatchesCarouselQuery.Artwork
    }
}
