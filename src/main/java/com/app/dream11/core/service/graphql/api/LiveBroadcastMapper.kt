/*
 * Adapts the companion invoke of LiveBroadcast to Apollo's ResponseFieldMapper, the interface
 * Apollo uses to turn a ResponseReader into a typed model.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Wraps LiveBroadcast.invoke as a ResponseFieldMapper; it holds no state.
 */
class LiveBroadcastMapper: ResponseFieldMapper<MyMatchesCarouselQuery.LiveBroadcast> {
    override fun map(responseReader: ResponseReader): MyMatchesCarouselQuery.LiveBroadcast {
        // All field parsing happens in LiveBroadcast.invoke, and this method adds nothing to it.
        return MyMatchesCarouselQuery.LiveBroadcast.invoke(responseReader)
    }
}
