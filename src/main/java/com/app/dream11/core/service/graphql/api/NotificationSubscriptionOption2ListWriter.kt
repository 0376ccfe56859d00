package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`

internal object NotificationSubscriptionOption2ListWriter: (List<ShmeUpcomingMatchesQuery.NotificationSubscriptionOption2>?, `ComponentActivity$2$1`.Instrument) -> Unit { 
      override fun invoke(
        list: List<ShmeUpcomingMatchesQuery.NotificationSubscriptionOption2>?,
        listItemWriter: `ComponentActivity$2$1`.Instrument
    ) {
        // A null list and an empty list both make no writer calls.
        if (list != null) {
            for (listItem in list) {
                // Each item is written in list order through its own marshaller.
                listItemWriter.`$values`(listItem.marshaller())
            }
        }
    }
}
