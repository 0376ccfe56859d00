package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`

internal object SiteFilterListWriter: (List<ShmeUpcomingMatchesQuery.Filter>?, `ComponentActivity$2$1`.Instrument) -> Unit { 
      override fun invoke(
        list: List<ShmeUpcomingMatchesQuery.Filter>?,
        listItemWriter: `ComponentActivity$2$1`.Instrument
    ) {
        // A null or empty list writes nothing; otherwise filters follow list order.
        if (list != null) {
            for (listItem in list) {
                listItemWriter.`$values`(listItem.marshaller())
            }
        }
    }
}
