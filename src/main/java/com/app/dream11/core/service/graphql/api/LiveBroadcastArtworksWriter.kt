package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`

internal object LiveBroadcastArtworksWriter : Function2<List<MyMatchesCarouselQuery.Artwork>?,
        `ComponentActivity$2$1`.Instrument, Unit> {
    override fun invoke(value: List<MyMatchesCarouselQuery.Artwork>?, listItemWriter: `ComponentActivity$2$1`.Instrument) {
        // A null or empty list writes nothing; each artwork is written through its own marshaller.
        value?.forEach { artwork ->
            listItemWriter.`$values`(artwork.marshaller())
        }
    }
}
