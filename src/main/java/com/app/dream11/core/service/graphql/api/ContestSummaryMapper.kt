package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$2`
import o.onStateChanged

/**
 * Wraps ContestSummary.invoke as a `ComponentActivity$2$2`; it holds no state.
 */
class ContestSummaryMapper: `ComponentActivity$2$2`<MyMatchesCarouselQuery.ContestSummary> {
    override fun map(responseReader: onStateChanged): MyMatchesCarouselQuery.ContestSummary {
        return MyMatchesCarouselQuery.ContestSummary.invoke(responseReader)
    }
}
