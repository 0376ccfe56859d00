package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$2`
import o.onStateChanged

/**
 * Wraps Data.invoke as a `ComponentActivity$2$2`; it holds no state.
 */
class DataMapper: `ComponentActivity$2$2`<MyMatchesCarouselQuery.Data> {
    override fun map(responseReader: onStateChanged): MyMatchesCarouselQuery.Data {
        return MyMatchesCarouselQuery.Data.invoke(responseReader)
    }
}
