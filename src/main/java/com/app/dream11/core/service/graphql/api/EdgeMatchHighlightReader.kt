/*
 * Stateless singleton Function1 that builds a MatchHighlight from a ResponseReader by delegating
 * to that type's companion invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object EdgeMatchHighlightReader : Function1<ResponseReader, MyMatchesCarouselQuery.MatchHighlight> {
    override fun invoke(reader: ResponseReader): MyMatchesCarouselQuery.MatchHighlight {
        return MyMatchesCarouselQuery.MatchHighlight.invoke(reader)
    }
}
