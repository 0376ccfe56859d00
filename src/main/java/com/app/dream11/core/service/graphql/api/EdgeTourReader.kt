/*
 * Stateless Function1 that parses a Tour from a ResponseReader by calling the Tour companion
 * invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object EdgeTourReader : Function1<ResponseReader, MyMatchesCarouselQuery.Tour> {
    override fun invoke(reader: ResponseReader): MyMatchesCarouselQuery.Tour {
        return MyMatchesCarouselQuery.Tour.invoke(reader)
    }
}
