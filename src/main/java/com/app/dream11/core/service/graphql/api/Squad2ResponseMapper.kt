package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$2`
import o.onStateChanged

class Squad2ResponseMapper : `ComponentActivity$2$2`<ShmeUpcomingMatchesQuery.Squad2> {
    /**
     * All Squad2 field reading lives in Squad2.invoke; this only plugs it in.
     */
    override fun map(responseReader: onStateChanged): ShmeUpcomingMatchesQuery.Squad2 {
        return ShmeUpcomingMatchesQuery.Squad2.invoke(responseReader)
    }
}
