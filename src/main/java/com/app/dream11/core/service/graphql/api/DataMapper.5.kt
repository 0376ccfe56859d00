package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

object DataMapper : ResponseFieldMapper<MyMatchesCarouselQuery.Data> {

  override fun map(responseReader: onStateChanged): MyMatchesCarouselQuery.Data {
    // Forwards the reader unchanged; Data's invoke does all field reading.
    return MyMatchesCarouselQuery.Data.invoke(responseReader)
  }
}
