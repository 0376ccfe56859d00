/*
 * Reads one element of a squads list by opening it with readObject and parsing it through
 * EdgeSquadReader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object EdgeSquadsReader : Function1<ResponseReader.ListItemReader, MyMatchesCarouselQuery.Squad> {
    override fun invoke(reader: ResponseReader.ListItemReader): MyMatchesCarouselQuery.Squad {
        // The cast requires the list item to be non-null.
        return reader.readObject(EdgeSquadReader) as MyMatchesCarouselQuery.Squad
    }
}
