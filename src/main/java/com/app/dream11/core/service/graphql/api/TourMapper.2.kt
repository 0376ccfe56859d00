package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

object TourMapper : ResponseFieldMapper<MyMatchesCarouselQuery.Tour> {

  override fun map(responseReader: onStateChanged): MyMatchesCarouselQuery.Tour {
    // Forwards the reader unchanged; Tour's invoke does all field reading.
    return MyMatchesCarouselQuery.Tour.invoke(responseReader)
  }
}
