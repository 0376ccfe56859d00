package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$2`
import o.onStateChanged

/**
 * Wraps FlagWithName.invoke as a `ComponentActivity$2$2`; it holds no state.
 */
class FlagWithNameMapper: `ComponentActivity$2$2`<MyMatchesCarouselQuery.FlagWithName> {
    override fun map(responseReader: onStateChanged): MyMatchesCarouselQuery.FlagWithName {
        return MyMatchesCarouselQuery.FlagWithName.invoke(responseReader)
    }
}
