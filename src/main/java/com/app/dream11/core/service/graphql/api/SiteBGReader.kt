/*
 * Turns a ResponseReader on a carousel background object into that type by calling its invoke
 * factory.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object SiteBGReader : Function1<ResponseReader, MyMatchesCarouselQuery.MyMatchesCarouselBG> {

  override fun invoke(reader: ResponseReader): MyMatchesCarouselQuery.MyMatchesCarouselBG {
    return MyMatchesCarouselQuery.MyMatchesCarouselBG.invoke(reader)
  }
}
