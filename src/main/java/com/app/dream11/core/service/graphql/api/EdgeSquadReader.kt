/*
 * Stateless Function1 that reads one Squad object, and EdgeSquadsReader passes it to readObject
 * for each list item.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object EdgeSquadReader : Function1<ResponseReader, MyMatchesCarouselQuery.Squad> {
    override fun invoke(reader: ResponseReader): MyMatchesCarouselQuery.Squad {
        return MyMatchesCarouselQuery.Squad.invoke(reader)
    }
}
