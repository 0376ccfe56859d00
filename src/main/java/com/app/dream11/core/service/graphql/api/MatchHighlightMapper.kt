/*
 * Adapts the companion invoke of MatchHighlight to Apollo's ResponseFieldMapper, the interface
 * Apollo uses to turn a ResponseReader into a typed model.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Wraps MatchHighlight.invoke as a ResponseFieldMapper; it holds no state.
 */
class MatchHighlightMapper: ResponseFieldMapper<MyMatchesCarouselQuery.MatchHighlight> {
    override fun map(responseReader: ResponseReader): MyMatchesCarouselQuery.MatchHighlight {
        // All field parsing happens in MatchHighlight.invoke, and this method adds nothing to it.
        return MyMatchesCarouselQuery.MatchHighlight.invoke(responseReader)
    }
}
