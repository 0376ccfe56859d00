/*
 * Reads one element of a response list as a carousel background object, handing field parsing to
 * SiteBGReader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object SiteBGObjectReader : Function1<ResponseReader.ListItemReader, MyMatchesCarouselQuery.MyMatchesCarouselBG> {

  override fun invoke(reader: ResponseReader.ListItemReader): MyMatchesCarouselQuery.MyMatchesCarouselBG {
    return reader.readObject(SiteBGReader)
  }
}
