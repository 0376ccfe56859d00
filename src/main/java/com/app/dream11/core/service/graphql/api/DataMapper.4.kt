package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Wraps Data.invoke as a ResponseFieldMapper; it holds no state.
 */
class DataMapper: ResponseFieldMapper<MyMatchesCarouselQuery.Data> {
    override fun map(responseReader: onStateChanged): MyMatchesCarouselQuery.Data {
        return MyMatchesCarouselQuery.Data.invoke(responseReader)
    }
}
