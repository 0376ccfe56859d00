/*
 * Stateless Function1 that parses one Artwork object, and LiveBroadcastArtworksReader hands it to
 * readObject for each artworks list item.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object LiveBroadcastArtworkReader : Function1<ResponseReader, MyMatchesCarouselQuery.Artwork> {
    override fun invoke(reader: ResponseReader): MyMatchesCarouselQuery.Artwork {
        return MyMatchesCarouselQuery.Artwork.invoke(reader)
    }
}
