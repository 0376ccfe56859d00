package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$2`
import o.onStateChanged

/**
 * Wraps LiveBroadcast.invoke as a `ComponentActivity$2$2`; it holds no state.
 */
class LiveBroadcastMapper: `ComponentActivity$2$2`<MyMatchesCarouselQuery.LiveBroadcast> {
    override fun map(responseReader: onStateChanged): MyMatchesCarouselQuery.LiveBroadcast {
        return MyMatchesCarouselQuery.LiveBroadcast.invoke(responseReader)
    }
}
