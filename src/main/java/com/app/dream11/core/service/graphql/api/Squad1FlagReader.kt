package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

internal object Squad1FlagReader : (onStateChanged.ListItemReader) ->
ShmeUpcomingMatchesQuery.Flag1 {

    /**
     * Item reader for Flag1 lists; decoding is left to Squad1FlagParser.
     */
    override fun invoke(objectReader: onStateChanged.ListItemReader):
        ShmeUpcomingMatchesQuery.Flag1 {
        // Reads the list item as a nested object
        return objectReader.readObject(Squad1FlagParser)
    }
}
