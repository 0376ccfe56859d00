/*
 * Maps a response reader to a Squad2 by delegating to Squad2.invoke, so Squad2 parsing can be
 * supplied wherever a ResponseFieldMapper is expected.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Squad2ResponseMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Squad2> {
    override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Squad2 {
        return ShmeUpcomingMatchesQuery.Squad2.invoke(responseReader)
    }
}
