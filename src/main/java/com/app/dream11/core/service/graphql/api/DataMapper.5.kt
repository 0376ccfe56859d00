package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$2`
import o.onStateChanged

object DataMapper : `ComponentActivity$2$2`<MyMatchesCarouselQuery.Data> {

  override fun map(responseReader: onStateChanged): MyMatchesCarouselQuery.Data {
    // Forwards the reader unchanged; Data's invoke does all field reading.
    return MyMatchesCarouselQuery.Data.invoke(responseReader)
  }
}
