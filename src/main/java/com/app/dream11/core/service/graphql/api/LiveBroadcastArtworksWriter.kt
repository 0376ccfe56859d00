/*
 * Writes an artworks list by passing each Artwork through its marshaller, in list order. When the
 * list is null, no items are written at all.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object LiveBroadcastArtworksWriter : Function2<List<MyMatchesCarouselQuery.Artwork>?,
        ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(value: List<MyMatchesCarouselQuery.Artwork>?, listItemWriter: ResponseWriter.ListItemWriter) {
        value?.forEach { artwork ->
            listItemWriter.writeObject(artwork.marshaller())
        }
    }
}
