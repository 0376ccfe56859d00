package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Wraps Artwork.invoke so it can be passed wherever a ResponseFieldMapper is expected.
 */
class ArtworkMapper: ResponseFieldMapper<MyMatchesCarouselQuery.Artwork> {
    override fun map(responseReader: ResponseReader): MyMatchesCarouselQuery.Artwork {
        return MyMatchesCarouselQuery.Artwork.invoke(responseReader)
    }
}
