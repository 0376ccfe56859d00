package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$2`
import o.onStateChanged

/**
 * Wraps MatchHighlight.invoke as a `ComponentActivity$2$2`; it holds no state.
 */
class MatchHighlightMapper: `ComponentActivity$2$2`<MyMatchesCarouselQuery.MatchHighlight> {
    override fun map(responseReader: onStateChanged): MyMatchesCarouselQuery.MatchHighlight {
        return MyMatchesCarouselQuery.MatchHighlight.invoke(responseReader)
    }
}
