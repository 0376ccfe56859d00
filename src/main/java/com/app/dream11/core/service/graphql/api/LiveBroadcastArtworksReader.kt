package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

internal object LiveBroadcastArtworksReader : Function1<onStateChanged.ListItemReader, MyMatchesCarouselQuery.Artwork> {
    override fun invoke(reader: onStateChanged.ListItemReader): MyMatchesCarouselQuery.Artwork {
        // The cast throws if values returns null or a non-Artwork result.
        return reader.readObject(LiveBroadcastArtworkReader) as
                MyMatchesCarouselQuery.Artwork
    }
}
