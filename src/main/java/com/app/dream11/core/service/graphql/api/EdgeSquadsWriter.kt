package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object EdgeSquadsWriter : Function2<List<MyMatchesCarouselQuery.Squad>?, ResponseWriter.Instrument, Unit> {
    override fun invoke(value: List<MyMatchesCarouselQuery.Squad>?, listItemWriter: ResponseWriter.Instrument) {
        // A null or empty list writes nothing; squads are written in list order.
        value?.forEach { squad ->
            listItemWriter.`$values`(squad.marshaller())
        }
    }
}
