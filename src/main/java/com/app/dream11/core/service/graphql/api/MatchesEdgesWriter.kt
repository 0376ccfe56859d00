/*
 * Writes an edges list whose elements may be null, so each element gets one writeObject call, with
 * a null marshaller for a null edge. A null list writes nothing.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object MatchesEdgesWriter : Function2<List<MyMatchesCarouselQuery.Edge?>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(value: List<MyMatchesCarouselQuery.Edge?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        value?.forEach { edge ->
            listItemWriter.writeObject(edge?.marshaller())
        }
    }
}
