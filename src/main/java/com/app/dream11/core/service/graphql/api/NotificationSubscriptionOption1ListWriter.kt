/*
 * Writes a list of NotificationSubscriptionOption1 values into a ResponseWriter list, emitting
 * each element in list order as an object through that element's own marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object NotificationSubscriptionOption1ListWriter: (List<ShmeUpcomingMatchesQuery.NotificationSubscriptionOption1>?, ResponseWriter.ListItemWriter) -> Unit { 
      override fun invoke(
        list: List<ShmeUpcomingMatchesQuery.NotificationSubscriptionOption1>?,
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
