package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

internal object SquadFlagWithNameReader :
    (onStateChanged.ListItemReader) -> ShmeUpcomingMatchesQuery.FlagWithName {
    /**
     * Item reader for FlagWithName lists; decoding is left to SquadFlagWithNameParser.
     */
    override fun invoke(objectReader: onStateChanged.ListItemReader):
    ShmeUpcomingMatchesQuery.FlagWithName {
        // Reads the list item as a nested object
        return objectReader.readString(SquadFlagWithNameParser)
    }
}
