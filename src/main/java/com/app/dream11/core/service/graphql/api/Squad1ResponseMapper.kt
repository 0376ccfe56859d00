package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$2`
import o.onStateChanged

class Squad1ResponseMapper : `ComponentActivity$2$2`<ShmeUpcomingMatchesQuery.Squad1> {
    /**
     * All Squad1 field reading lives in Squad1.invoke; this only plugs it in.
     */
    override fun map(responseReader: onStateChanged): ShmeUpcomingMatchesQuery.Squad1 {
        return ShmeUpcomingMatchesQuery.Squad1.invoke(responseReader)
    }
}
