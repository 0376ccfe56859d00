/*
 * Builds one Flag1 from a response reader by delegating to Flag1.invoke; Squad1FlagReader passes
 * this object to readObject for each item.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object Squad1FlagParser : (ResponseReader) -> ShmeUpcomingMatchesQuery.Flag1 {

    override fun invoke(responseReader: ResponseReader):
        ShmeUpcomingMatchesQuery.Flag1 {
        return ShmeUpcomingMatchesQuery.Flag1.invoke(responseReader)
    }
}
