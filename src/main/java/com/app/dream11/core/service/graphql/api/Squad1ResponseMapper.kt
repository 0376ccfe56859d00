/*
 * Maps a response reader to a Squad1 by delegating to Squad1.invoke, so Squad1 parsing can be
 * supplied wherever a ResponseFieldMapper is expected.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Squad1ResponseMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Squad1> {
    override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Squad1 {
        return ShmeUpcomingMatchesQuery.Squad1.invoke(responseReader)
    }
}
