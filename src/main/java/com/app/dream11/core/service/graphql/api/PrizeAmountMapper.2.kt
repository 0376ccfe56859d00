package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$2`
import o.onStateChanged

class PrizeAmountMapper : `ComponentActivity$2$2`<Any?> {
    /**
     * Returns Any?, so callers cast to PrizeAmount before using the result.
     */
    override fun map(responseReader: onStateChanged): Any? = ShmeUpcomingMatchesQuery.PrizeAmount.Companion.invoke(responseReader)
}
