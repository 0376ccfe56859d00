package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$2`
import o.onStateChanged

/**
 * Wraps Flag.invoke as a `ComponentActivity$2$2`; it holds no state.
 */
class FlagMapper: `ComponentActivity$2$2`<MyMatchesCarouselQuery.Flag> {
    override fun map(responseReader: onStateChanged): MyMatchesCarouselQuery.Flag {
        return MyMatchesCarouselQuery.Flag.invoke(responseReader)
    }
}
