package com.app.dream11.core.service.graphql.api

import o.onStateChanged

/**
 * MatchHighlight.invoke as a function value, for reading nested objects.
 */
internal object EdgeMatchHighlightReader : Function1<onStateChanged, MyMatchesCarouselQuery.MatchHighlight> {
    override fun invoke(reader: onStateChanged): MyMatchesCarouselQuery.MatchHighlight {
        return MyMatchesCarouselQuery.MatchHighlight.invoke(reader)
    }
}
