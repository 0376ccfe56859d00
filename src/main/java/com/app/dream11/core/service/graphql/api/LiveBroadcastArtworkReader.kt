package com.app.dream11.core.service.graphql.api

import o.onStateChanged

/**
 * Artwork.invoke as a function value; LiveBroadcastArtworksReader uses it for each item.
 */
internal object LiveBroadcastArtworkReader : Function1<onStateChanged, MyMatchesCarouselQuery.Artwork> {
    override fun invoke(reader: onStateChanged): MyMatchesCarouselQuery.Artwork {
        return MyMatchesCarouselQuery.Artwork.invoke(reader)
    }
}
