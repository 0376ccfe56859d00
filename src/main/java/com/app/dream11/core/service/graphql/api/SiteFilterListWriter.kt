package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object SiteFilterListWriter: (List<ShmeUpcomingMatchesQuery.Filter>?, ResponseWriter.Instrument) -> Unit { 
      override fun invoke(
        list: List<ShmeUpcomingMatchesQuery.Filter>?,
        listItemWriter: ResponseWriter.Instrument
    ) {
        // A null or empty list writes nothing; otherwise filters follow list order.
        if (list != null) {
            for (listItem in list) {
                listItemWriter.`$values`(listItem.marshaller())
            }
        }
    }
}
