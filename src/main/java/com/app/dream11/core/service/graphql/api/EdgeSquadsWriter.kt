/*
 * Writes a squads list item by item through each Squad's own marshaller. A null list writes
 * nothing, and two squads give two writeObject calls.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object EdgeSquadsWriter : Function2<List<MyMatchesCarouselQuery.Squad>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(value: List<MyMatchesCarouselQuery.Squad>?, listItemWriter: ResponseWriter.ListItemWriter) {
        value?.forEach { squad ->
            listItemWriter.writeObject(squad.marshaller())
        }
    }
}
