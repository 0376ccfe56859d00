package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Wraps Flag.invoke as a ResponseFieldMapper; it holds no state.
 */
class FlagMapper: ResponseFieldMapper<MyMatchesCarouselQuery.Flag> {
    override fun map(responseReader: onStateChanged): MyMatchesCarouselQuery.Flag {
        return MyMatchesCarouselQuery.Flag.invoke(responseReader)
    }
}
