package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

object SquadMapper : ResponseFieldMapper<MyMatchesCarouselQuery.Squad> {

  override fun map(responseReader: onStateChanged): MyMatchesCarouselQuery.Squad {
    // Forwards the reader unchanged; Squad's invoke does all field reading.
    return MyMatchesCarouselQuery.Squad.invoke(responseReader)
  }
}
