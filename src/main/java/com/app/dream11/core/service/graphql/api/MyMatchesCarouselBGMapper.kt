/*
 * Wraps the carousel background type as an Apollo ResponseFieldMapper, so a ResponseReader on that
 * object is parsed by the type's own invoke factory.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object MyMatchesCarouselBGMapper : ResponseFieldMapper<MyMatchesCarouselQuery.MyMatchesCarouselBG> {

  override fun map(responseReader:
      ResponseReader): MyMatchesCarouselQuery.MyMatchesCarouselBG {
    return MyMatchesCarouselQuery.MyMatchesCarouselBG.invoke(responseReader)
  }
}
