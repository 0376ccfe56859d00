package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * LiveBroadcast.invoke as a function value, for reading nested objects.
 */
internal object EdgeLiveBroadcastReader : Function1<onStateChanged, MyMatchesCarouselQuery.LiveBroadcast> {
    override fun invoke(reader: onStateChanged): MyMatchesCarouselQuery.LiveBroadcast {
        return MyMatchesCarouselQuery.LiveBroadcast.invoke(reader)
    }
}
