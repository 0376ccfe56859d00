package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`

internal object MatchesEdgesWriter : Function2<List<MyMatchesCarouselQuery.Edge?>?, `ComponentActivity$2$1`.Instrument, Unit> {
    override fun invoke(value: List<MyMatchesCarouselQuery.Edge?>?, listItemWriter: `ComponentActivity$2$1`.Instrument) {
        // Null edges are passed to `$values` as null, not skipped; a null list writes nothing.
        value?.forEach { edge ->
            listItemWriter.`$values`(edge?.marshaller())
        }
    }
}
