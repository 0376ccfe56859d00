package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$2`
import o.onStateChanged

/**
 * Wraps Artwork.invoke so it can be passed wherever a `ComponentActivity$2$2` is expected.
 */
class ArtworkMapper: `ComponentActivity$2$2`<MyMatchesCarouselQuery.Artwork> {
    override fun map(responseReader: onStateChanged): MyMatchesCarouselQuery.Artwork {
        return MyMatchesCarouselQuery.Artwork.invoke(responseReader)
    }
}
