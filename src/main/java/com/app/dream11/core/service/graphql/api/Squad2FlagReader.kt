package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object Squad2FlagReader : (ResponseReader.ListItemReader) ->
ShmeUpcomingMatchesQuery.Flag2 {
    /**
     * Item reader for Flag2 lists; decoding is left to Squad2FlagParser.
     */
    override fun invoke(objectReader: ResponseReader.ListItemReader):
        ShmeUpcomingMatchesQuery.Flag2 {
        // Reads the list item as a nested object
        return objectReader.readObject(Squad2FlagParser)
    }
}
