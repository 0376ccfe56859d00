package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$2`
import o.onStateChanged

/**
 * Wraps Edge.invoke as a `ComponentActivity$2$2`; it holds no state.
 */
class EdgeMapper: `ComponentActivity$2$2`<MyMatchesCarouselQuery.Edge> {
    override fun map(responseReader: onStateChanged): MyMatchesCarouselQuery.Edge {
        return MyMatchesCarouselQuery.Edge.invoke(responseReader)
    }
}
