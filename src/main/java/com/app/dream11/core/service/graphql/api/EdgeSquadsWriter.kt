package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`

internal object EdgeSquadsWriter : Function2<List<MyMatchesCarouselQuery.Squad>?, `ComponentActivity$2$1`.Instrument, Unit> {
    override fun invoke(value: List<MyMatchesCarouselQuery.Squad>?, listItemWriter: `ComponentActivity$2$1`.Instrument) {
        // A null or empty list writes nothing; squads are written in list order.
        value?.forEach { squad ->
            listItemWriter.`$values`(squad.marshaller())
        }
    }
}
