/*
 * Turns a ResponseReader on a matches object into the Matches type through its invoke factory.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object SiteMatchesReader : Function1<ResponseReader, MyMatchesCarouselQuery.Matches> {

  override fun invoke(reader: ResponseReader): MyMatchesCarouselQuery.Matches {
    return MyMatchesCarouselQuery.Matches.invoke(reader)
  }
}
