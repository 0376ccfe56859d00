package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$2`
import o.onStateChanged

object SquadMapper : `ComponentActivity$2$2`<MyMatchesCarouselQuery.Squad> {

  override fun map(responseReader: onStateChanged): MyMatchesCarouselQuery.Squad {
    // Forwards the reader unchanged; Squad's invoke does all field reading.
    return MyMatchesCarouselQuery.Squad.invoke(responseReader)
  }
}
