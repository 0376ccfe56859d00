package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Squad.invoke as a function value; EdgeSquadsReader uses it for each list item.
 */
internal object EdgeSquadReader : Function1<onStateChanged, MyMatchesCarouselQuery.Squad> {
    override fun invoke(reader: onStateChanged): MyMatchesCarouselQuery.Squad {
        return MyMatchesCarouselQuery.Squad.invoke(reader)
    }
}
