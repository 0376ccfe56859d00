/*
 * Builds one FlagWithName2 from a response reader by delegating to FlagWithName2.invoke;
 * Squad2FlagWithNameReader passes it to readObject per item.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object Squad2FlagWithNameParser :
    (ResponseReader) -> ShmeUpcomingMatchesQuery.FlagWithName2 {
    override fun invoke(responseReader: ResponseReader):
        ShmeUpcomingMatchesQuery.FlagWithName2 {
        return ShmeUpcomingMatchesQuery.FlagWithName2.invoke(responseReader)
    }
}
