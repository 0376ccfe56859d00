package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

internal object Squad2FlagWithNameReader : (onStateChanged.ListItemReader) ->
ShmeUpcomingMatchesQuery.FlagWithName2 {
    /**
     * Item reader for FlagWithName2 lists; decoding is left to Squad2FlagWithNameParser.
     */
    override fun invoke(objectReader: onStateChanged.ListItemReader):
        ShmeUpcomingMatchesQuery.FlagWithName2 {
        // Reads the list item as a nested object
        return objectReader.readObject(Squad2FlagWithNameParser)
    }
}
