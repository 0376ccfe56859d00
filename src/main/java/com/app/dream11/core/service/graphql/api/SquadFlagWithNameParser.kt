/*
 * Builds one FlagWithName from a response reader by delegating to FlagWithName.invoke, wrapped as
 * a function object that can be passed as a parser.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object SquadFlagWithNameParser :
    (ResponseReader) -> ShmeUpcomingMatchesQuery.FlagWithName {
    override fun invoke(responseReader: ResponseReader):
    ShmeUpcomingMatchesQuery.FlagWithName {
        return ShmeUpcomingMatchesQuery.FlagWithName.invoke(responseReader)
    }
}
