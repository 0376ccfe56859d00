/*
 * Reads one FlagWithName1 list item by opening it as a nested object and letting
 * Squad1FlagWithNameParser build the value from that object's reader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object Squad1FlagWithNameReader : (ResponseReader.ListItemReader) ->
ShmeUpcomingMatchesQuery.FlagWithName1 {

    override fun invoke(objectReader: ResponseReader.ListItemReader):
        ShmeUpcomingMatchesQuery.FlagWithName1 {
        // Reads the list item as a nested object
        return objectReader.readObject(Squad1FlagWithNameParser)
    }
}
