/*
 * Serializes a nullable list of Flag values by handing each element's own marshaller to the list
 * writer, so each Flag writes its own fields.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object SquadFlagListWriter :
    (List<ShmeUpcomingMatchesQuery.Flag>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(flags: List<ShmeUpcomingMatchesQuery.Flag>?, writer: ResponseWriter.ListItemWriter) {
        // A null list writes no items at all, and items are written in list order.
        flags?.let {
            it.forEach {
                flag ->
                // Writes each flag as a nested object
                writer.writeObject(flag.marshaller())
            }
        }
    }
}
