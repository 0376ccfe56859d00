/*
 * Reads one element of an artworks list, where readObject opens the nested object and
 * LiveBroadcastArtworkReader builds the Artwork from it.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object LiveBroadcastArtworksReader : Function1<ResponseReader.ListItemReader, MyMatchesCarouselQuery.Artwork> {
    override fun invoke(reader: ResponseReader.ListItemReader): MyMatchesCarouselQuery.Artwork {
        return reader.readObject(LiveBroadcastArtworkReader) as
                MyMatchesCarouselQuery.Artwork
    }
}
