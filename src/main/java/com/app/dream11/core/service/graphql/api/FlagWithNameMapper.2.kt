package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Wraps FlagWithName.invoke as a ResponseFieldMapper; it holds no state.
 */
class FlagWithNameMapper: ResponseFieldMapper<MyMatchesCarouselQuery.FlagWithName> {
    override fun map(responseReader: onStateChanged): MyMatchesCarouselQuery.FlagWithName {
        return MyMatchesCarouselQuery.FlagWithName.invoke(responseReader)
    }
}
