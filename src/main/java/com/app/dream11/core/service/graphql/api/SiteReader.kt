package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Site.invoke as a function value, for passing to nested reads.
 */
internal object SiteReader : Function1<onStateChanged, MyMatchesCarouselQuery.Site> {
    override fun invoke(reader: onStateChanged): MyMatchesCarouselQuery.Site {
        return MyMatchesCarouselQuery.Site.invoke(reader)
    }
}
