package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * MatchHighlight.invoke as a function value, for reading nested objects.
 */
internal object EdgeMatchHighlightReader : Function1<onStateChanged, MyMatchesCarouselQuery.MatchHighlight> {
    override fun invoke(reader: onStateChanged): MyMatchesCarouselQuery.MatchHighlight {
        return MyMatchesCarouselQuery.MatchHighlight.invoke(reader)
    }
}
