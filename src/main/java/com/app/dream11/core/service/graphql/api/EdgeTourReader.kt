package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Tour.invoke as a function value, for reading nested objects.
 */
internal object EdgeTourReader : Function1<onStateChanged, MyMatchesCarouselQuery.Tour> {
    override fun invoke(reader: onStateChanged): MyMatchesCarouselQuery.Tour {
        return MyMatchesCarouselQuery.Tour.invoke(reader)
    }
}
