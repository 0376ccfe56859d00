package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

internal object Squad2FlagReader : (onStateChanged.ListItemReader) ->
ShmeUpcomingMatchesQuery.Flag2 {
    /**
     * Item reader for Flag2 lists; decoding is left to Squad2FlagParser.
     */
    override fun invoke(objectReader: onStateChanged.ListItemReader):
        ShmeUpcomingMatchesQuery.Flag2 {
        // Reads the list item as a nested object
        return objectReader.readObject(Squad2FlagParser)
    }
}
