/*
 * Reads one FlagWithName2 list item by opening it as a nested object and letting
 * Squad2FlagWithNameParser build the value from that object's reader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object Squad2FlagWithNameReader : (ResponseReader.ListItemReader) ->
ShmeUpcomingMatchesQuery.FlagWithName2 {
    override fun invoke(objectReader: ResponseReader.ListItemReader):
        ShmeUpcomingMatchesQuery.FlagWithName2 {
        // Reads the list item as a nested object
        return objectReader.readObject(Squad2FlagWithNameParser)
    }
}
