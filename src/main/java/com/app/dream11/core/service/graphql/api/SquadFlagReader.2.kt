package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Item reader for Flag lists; decoding is left to SquadFlagParser.
 */
internal object SquadFlagReader :
    (onStateChanged.ListItemReader) -> ShmeUpcomingMatchesQuery.Flag {
    override fun invoke(objectReader: onStateChanged.ListItemReader):
    ShmeUpcomingMatchesQuery.Flag {
        // Reads the list item as a nested object
        return objectReader.readString(SquadFlagParser)
    }
}
