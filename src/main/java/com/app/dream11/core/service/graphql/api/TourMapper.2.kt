package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$2`
import o.onStateChanged

object TourMapper : `ComponentActivity$2$2`<MyMatchesCarouselQuery.Tour> {

  override fun map(responseReader: onStateChanged): MyMatchesCarouselQuery.Tour {
    // Forwards the reader unchanged; Tour's invoke does all field reading.
    return MyMatchesCarouselQuery.Tour.invoke(responseReader)
  }
}
