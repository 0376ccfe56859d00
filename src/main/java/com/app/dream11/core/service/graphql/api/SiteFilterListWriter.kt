/*
 * Writes a list of Filter values into a ResponseWriter list, each element emitted in order as an
 * object via its marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object SiteFilterListWriter: (List<ShmeUpcomingMatchesQuery.Filter>?, ResponseWriter.ListItemWriter) -> Unit { 
      override fun invoke(
        list: List<ShmeUpcomingMatchesQuery.Filter>?,
        listItemWriter: ResponseWriter.ListItemWriter
    ) {
        // A null list writes no items, exactly as an empty list does here.
        if (list != null) {
            for (listItem in list) {
                listItemWriter.writeObject(listItem.marshaller())
            }
        }
    }
}
