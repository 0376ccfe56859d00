/*
 * Serializes a nullable list of Flag2 values by handing each element's own marshaller to the list
 * writer, so each Flag2 writes its own fields.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object Squad2FlagListWriter :
    (List<ShmeUpcomingMatchesQuery.Flag2>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(
        flags: List<ShmeUpcomingMatchesQuery.Flag2>?,
        writer: ResponseWriter.ListItemWriter
    ) {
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
