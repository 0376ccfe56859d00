/*
 * Serializes a nullable list of FlagWithName1 values by handing each element's own marshaller to
 * the list writer, so each item writes its own fields.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object Squad1FlagWithNameListWriter :
    (List<ShmeUpcomingMatchesQuery.FlagWithName1>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(flags: List<ShmeUpcomingMatchesQuery.FlagWithName1>?, writer: ResponseWriter.ListItemWriter) {
        // A null list writes no items at all, and items are written in list order.
        flags?.let {
            it.forEach {
                    flagWithName ->
                // Writes each flag as a nested object
                writer.writeObject(flagWithName.marshaller())
            }
        }
    }
}
