/*
 * Builds one Flag2 from a response reader by delegating to Flag2.invoke; Squad2FlagReader passes
 * this object to readObject for each item.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object Squad2FlagParser : (ResponseReader) -> ShmeUpcomingMatchesQuery.Flag2 {
    override fun invoke(responseReader: ResponseReader):
        ShmeUpcomingMatchesQuery.Flag2 {
        return ShmeUpcomingMatchesQuery.Flag2.invoke(responseReader)
    }
}
