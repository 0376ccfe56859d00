package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$2`
import o.onStateChanged

/**
 * Wraps Matches.invoke as a `ComponentActivity$2$2`; it holds no state.
 */
class MatchesMapper: `ComponentActivity$2$2`<MyMatchesCarouselQuery.Matches> {
    override fun map(responseReader: onStateChanged): MyMatchesCarouselQuery.Matches {
        return MyMatchesCarouselQuery.Matches.invoke(responseReader)
    }
}
