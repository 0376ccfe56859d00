/*
 * Stateless Function1 that builds a Site from a ResponseReader by delegating to the Site companion
 * invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object SiteReader : Function1<ResponseReader, MyMatchesCarouselQuery.Site> {
    override fun invoke(reader: ResponseReader): MyMatchesCarouselQuery.Site {
        return MyMatchesCarouselQuery.Site.invoke(reader)
    }
}
