package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object Squad1FlagReader : (ResponseReader.ListItemReader) ->
ShmeUpcomingMatchesQuery.Flag1 {

    /**
     * Item reader for Flag1 lists; decoding is left to Squad1FlagParser.
     */
    override fun invoke(objectReader: ResponseReader.ListItemReader):
        ShmeUpcomingMatchesQuery.Flag1 {
        // Reads the list item as a nested object
        return objectReader.readObject(Squad1FlagParser)
    }
}
