package com.app.dream11.core.service.graphql.api

import o.onStateChanged

/**
 * Squad.invoke as a function value; EdgeSquadsReader uses it for each list item.
 */
internal object EdgeSquadReader : Function1<onStateChanged, MyMatchesCarouselQuery.Squad> {
    override fun invoke(reader: onStateChanged): MyMatchesCarouselQuery.Squad {
        return MyMatchesCarouselQuery.Squad.invoke(reader)
    }
}
