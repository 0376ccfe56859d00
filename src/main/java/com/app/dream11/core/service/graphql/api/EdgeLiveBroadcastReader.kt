/*
 * Stateless singleton Function1 that turns a ResponseReader into a LiveBroadcast by calling that
 * type's companion invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object EdgeLiveBroadcastReader : Function1<ResponseReader, MyMatchesCarouselQuery.LiveBroadcast> {
    override fun invoke(reader: ResponseReader): MyMatchesCarouselQuery.LiveBroadcast {
        return MyMatchesCarouselQuery.LiveBroadcast.invoke(reader)
    }
}
